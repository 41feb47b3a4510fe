package com.zallefen.lib.utilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A basic file utility for resolving file paths, unzipping archives
 * and reading the contents of a given file.
 */
public class FileUtility
{
    private static final Log log = LogFactory
        .getLog(FileUtility.class);
    
    /**
     * Forward slashes keep replaceFirst from treating backslashes in a Windows home path as
     * escapes in the replacement.
     */
    private static final String USER_HOME = FilenameUtils.separatorsToUnix(System.getProperty("user.home"));
    
    /**
     * Compared with the int result of read; the byte -1 widens to int -1.
     */
    public static final byte END_OF_FILE = -1;
    
    private static final int ZIP_BUFFER_SIZE = 1024*4;
    
    /**
     * Get the a file for the given path. This calls getFile(path, true).
     * @param path
     * @return The File pointed to by path
     */
    public static File getFile(String path)
    {
        return getFile(path, true);
    }
    
    /**
     * Get the a file for the given path, this will normalise the path to remove any relative
     * directory items such as ".." or "." and return a valid file (which may not exist).
     * This will also replace ~ with the user's home directory, to deactivate this functionality
     * provide false for replaceHome.
     * This method is needed to catch cases where a filepath may be defined as ~/home or
     * as relative path such as "../../x.data"
     * @param path
     * @param replaceHome
     * @return The File pointed to by path
     */
    public static File getFile(String path, boolean replaceHome)
    {
        if(log.isTraceEnabled())
            log.trace("Path: "+path);
        
        String replacedHome;
        
        // The first "~" anywhere is replaced, not only a leading one, e.g. "data/~x" becomes
        // "data/<home>x".
        if (replaceHome)
            replacedHome = path.replaceFirst("~", USER_HOME);
        else
            replacedHome = path;
        
        // Relative paths resolve against the working directory before normalising, e.g.
        // "../x.data" from /a/b gives /a/x.data.
        if(log.isTraceEnabled())
            log.trace("Replaced home: "+replacedHome);
        
        //first get abosolute path (but not normalised to remove the .. or . from relative path)
        File absolutePath = new File(replacedHome).getAbsoluteFile();
        //normalise the '.' or '..' values in the absolute path before getting file object.
        String normalized = FilenameUtils.normalize(absolutePath.getPath());
        
        // normalize returns null when ".." climbs above the root, and new File then throws
        // NullPointerException.
        if(log.isTraceEnabled())
            log.trace("Normalized file path: "+normalized);
        
        //And finally, store into a file object.
        File file = new File(normalized);
        
        if(log.isTraceEnabled())
            log.trace("Getting file: "+file);
        
        return file;
    }
    
    /**
     * Entries are extracted in archive order; an exception stops extraction and leaves earlier
     * entries on disk. The archive is closed either way.
     */
    public static void unzipArchive(File archive, File destination) throws IOException {
        try (ZipFile zipfile = new ZipFile(archive)) {
            Enumeration<? extends ZipEntry> e = zipfile.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();
                extractZipEntry(destination, zipfile, entry);
            }
        }
    }

    private static void extractZipEntry(File destination, ZipFile zipfile, ZipEntry entry) throws IOException {
        BufferedOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        try {   
            inputStream
                = new BufferedInputStream(zipfile.getInputStream(entry));
            byte[] data = new byte[ZIP_BUFFER_SIZE];
            // Normalising resolves ".." in entry names, so the containment check below sees the
            // real target.
            File destinationFile = getFile(destination + File.separator + entry.getName(), false);
            //Reject entries that would be written outside of the destination directory
            String destinationRoot = getFile(destination.getPath(), false).getPath();
            String destinationPath = destinationFile.getPath();
            // The separator suffix stops a sibling such as /out2 passing as inside /out. An entry
            // equal to the root itself is allowed.
            if (!destinationPath.equals(destinationRoot)
                && !destinationPath.startsWith(destinationRoot + File.separator)) {
                throw new IOException("Zip entry is outside of the destination directory: " + entry.getName());
            }
            if (entry.isDirectory()) {
                //Generate the directory to store the contents of unzipped archive
                destinationFile.mkdirs();
            } else {
                // Archives may omit directory entries, so parents are created for each file.
                destinationFile.getParentFile().mkdirs();
                FileOutputStream fileOutputStream
                    = new FileOutputStream(destinationFile);
                outputStream = new BufferedOutputStream(fileOutputStream, ZIP_BUFFER_SIZE);

                int count;
                //Unzip file to a specific destination
                while ((count = inputStream.read(data, 0, ZIP_BUFFER_SIZE))
                    != END_OF_FILE)
                {
                    outputStream.write(data, 0, count);
                }
                outputStream.flush();
            }
        } finally {
            // Closed quietly so a close failure cannot hide an exception thrown in the try.
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(inputStream);
        }
    }
    
    /**
     * Read in the entire contents of a file and return it as a String.
     * 
     * @param file
     * @return The entire file contents as a String.
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static String readFileToString(File file)
        throws FileNotFoundException, IOException
    {
        BufferedReader bufferedReader = null;
        
        try
        {
            // FileReader decodes with the platform default charset.
            bufferedReader = new BufferedReader(
                new FileReader(file));

            StringBuilder stringBuilder = new StringBuilder();

            char[] buffer = new char[256];

            while (bufferedReader.ready())
            {
                int charsRead = bufferedReader.read(
                    buffer, 0, buffer.length);

                stringBuilder.append(buffer, 0, charsRead);
            }

            return stringBuilder.toString();
        }
        finally
        {
            IOUtils.closeQuietly(bufferedReader);
        }
    }
}
