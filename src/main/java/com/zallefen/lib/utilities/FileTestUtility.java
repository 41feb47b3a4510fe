package com.zallefen.lib.utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Defines the FileTestUtility class.
 */
public class FileTestUtility
{
    private static final Log log = LogFactory
        .getLog(FileTestUtility.class);

    /**
     * Shared parent for all test directories, under java.io.tmpdir.
     */
    private static final File TEMPORARY_DIRECTORY = new File(System
        .getProperty("java.io.tmpdir"), "temporaryUnitTestingFiles");

    /**
     * Creates a temporary directory for a unit test to use.
     * @param directoryPrefix
     * @return The newly created directory.
     * @throws IOException IOException
     */
    public static File createTemporaryDirectory(String directoryPrefix)
        throws IOException
    {
        // Returns false once the directory exists, which is expected after the first call, so the
        // result is ignored.
        TEMPORARY_DIRECTORY.mkdir();

        // Used only to reserve a unique name; the file is deleted and a directory is made under
        // the same name.
        File tempDir = File.createTempFile(
            directoryPrefix, "test", TEMPORARY_DIRECTORY);

        tempDir.delete();

        // Fails if the name was taken again in between or the parent could not be created.
        if (!tempDir.mkdir())
        {
            log.fatal("Temporary folder not properly created for testing.");

            throw new RuntimeException(
                "Temporary folder not properly created.");
        }

        return tempDir;
    }

    /**
     * Create a file with the given filepath and contents
     * @param filePath
     * @param fileContents
     * @return
     * @throws IOException
     */
    public static File createFile(String filePath, String fileContents)
        throws IOException
    {
        File file = FileUtility.getFile(filePath);

        File parentFile = file.getParentFile();

        if (parentFile != null)
            parentFile.mkdirs();

        // Overwrites any existing file and writes with the platform default charset.
        BufferedWriter out = new BufferedWriter(
            new FileWriter(file, false));

        out.write(fileContents);

        out.close();

        return file;
    }

    /**
     * Deletes all the contents of the given directory. If
     * all the contents are successfully deleted the function
     * returns true.
     * @param directory
     * @return true or false indicating success or failure.
     */
    public static boolean deleteDirectoryContents(File directory)
    {
        // The directory must exist and be a directory, because listFiles gives null otherwise.
        for (File file : directory.listFiles())
        {
            if (file.isDirectory())
            {
                // A file or subdirectory that cannot be deleted returns false, stopping at the
                // first one.
                if (!deleteDirectoryContents(file) || !file.delete())
                {
                    return false;
                }
            } // if it is a file then try and delete it.
            else
            {
                if (!file.delete())
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Delete Directory
     * @param directory to be deleted.
     */
    public static void deleteTemporaryDirectory(File directory)
    {
        File directoryToDelete = null;

        // A directory directly inside the shared parent causes the whole shared parent to be
        // deleted, siblings included.
        if (TEMPORARY_DIRECTORY
            .equals(directory.getParentFile()))
        {
            directoryToDelete = directory.getParentFile();
        }
        else
        {
            directoryToDelete = directory;
        }

        try
        {
            FileUtils.forceDelete(directoryToDelete);
        }
        catch (IOException ex)
        {
            log.fatal("Test directory "
                + directoryToDelete + " not properly deleted.");

            throw new RuntimeException("Test directory "
                + directoryToDelete + " not properly deleted.");
        }
    }
}
