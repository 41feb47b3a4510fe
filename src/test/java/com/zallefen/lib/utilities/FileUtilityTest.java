/*
 * Checks FileUtility's path resolution, zip extraction rules and file reading inside a throwaway
 * directory from FileTestUtility. zip writes one entry per given name, whose content names the
 * entry, so each extracted file can be traced to its entry. isOpen inspects this process's open
 * descriptors to prove the archive stream is closed after both a successful and a refused
 * extraction. The folder is removed in finally, and the last assertion proves that removal.
 */
package com.zallefen.lib.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class FileUtilityTest {

    @Test
    public void resolvesHomeAndParentPaths() {
        // A leading "~/" resolves under user.home, and "../" resolves against the parent of the
        // working directory.
        assertEquals(new File(System.getProperty("user.home"), "data").getPath(), FileUtility.getFile("~/data").getPath());
        // The empty path made absolute is the working directory.
        File working = new File("").getAbsoluteFile();
        assertEquals(new File(working.getParentFile(), "x.data").getPath(), FileUtility.getFile("../x.data").getPath());
        // With false as the second argument, "~x" stays a literal name under the working
        // directory.
        assertEquals(new File(working, "~x").getPath(), FileUtility.getFile("~x", false).getPath());
    }

    private static File zip(File folder, String... entries) throws IOException {
        // Every call writes to the same archive.zip, and the FileOutputStream truncates it, so
        // each extraction sees only that call's entries.
        File archive = new File(folder, "archive.zip");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive));
        for (String entry : entries) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(("content of " + entry).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // close writes the zip's central directory; without it the archive cannot be read back.
        zip.close();
        return archive;
    }

    /** Whether this process still holds the file open (Linux: /proc/self/fd). */
    private static boolean isOpen(File file) throws IOException {
        // Needs a /proc file system: each entry is a link to what that descriptor holds. The
        // canonical path is compared because the links hold resolved paths.
        for (File descriptor : new File("/proc/self/fd").listFiles()) {
            if (Files.isSymbolicLink(descriptor.toPath())
                    && Files.readSymbolicLink(descriptor.toPath()).equals(file.getCanonicalFile().toPath())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void unzipsInsideTheTargetOnlyAndReadsFiles() throws Exception {
        File folder = FileTestUtility.createTemporaryDirectory("unzip");
        try {
            File target = new File(folder, "out");
            FileUtility.unzipArchive(zip(folder, "dir/a.txt"), target);
            assertFalse(isOpen(new File(folder, "archive.zip")));
            assertEquals("content of dir/a.txt", FileUtility.readFileToString(new File(target, "dir/a.txt")).trim());

            try {
                // An entry that climbs out of the target with ".." must fail with IOException
                // before anything is written, and the archive must still be closed.
                FileUtility.unzipArchive(zip(folder, "../escaped.txt"), target);
                fail("wrote outside the target");
            } catch (IOException expected) {
                assertFalse(new File(folder, "escaped.txt").exists());
                assertFalse(isOpen(new File(folder, "archive.zip")));
            }

            // Entry names are not resolved against the home folder, and the checked file is written.
            File tildes = new File(folder, "tildes");
            // A tilde inside a name is kept literally, and "sub/../inside.txt" normalises to a
            // file inside the target, so both are allowed and written.
            FileUtility.unzipArchive(zip(folder, "backup~/notes.txt", "sub/../inside.txt"), tildes);
            assertEquals("content of backup~/notes.txt", FileUtility.readFileToString(new File(tildes, "backup~/notes.txt")).trim());
            assertEquals("content of sub/../inside.txt", FileUtility.readFileToString(new File(tildes, "inside.txt")).trim());
            try {
                // "~x/../a~b/" normalises to a~b/, and "a~b/../../evil2.txt" then goes one level
                // above the target, so the check must work on the normalised path and not on the
                // tildes.
                FileUtility.unzipArchive(zip(folder, "~x/../a~b/", "a~b/../../evil2.txt"), new File(folder, "crafted"));
                fail("wrote outside the target");
            } catch (IOException expected) {
                assertFalse(new File(folder, "evil2.txt").exists());
            }

            // createFile writes the given text to that path and returns the file.
            File created = FileTestUtility.createFile(folder.getPath() + "/made.txt", "made");
            assertEquals("made", FileUtility.readFileToString(created).trim());
        } finally {
            FileTestUtility.deleteTemporaryDirectory(folder);
        }
        assertFalse(folder.exists());
    }
}
