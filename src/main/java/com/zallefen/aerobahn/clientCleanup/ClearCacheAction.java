/*
 * Clears two caches: the Java Web Start cache, by running javaws with -clearcache -uninstall, and
 * the application's cache directory for one hostname, by deleting it recursively. The base
 * directory is appname under the user's AppData\Local, or is built from the appdir path and
 * appname by AppdirPathUtility when a path was given; the hostname is then appended. Before
 * anything is deleted, the resolved path is checked canonically to lie inside that base.
 * clearCacheActionPerformed folds both outcomes into a ClientCleanupResult, where only
 * FILES_DELETED counts as a cleared application cache.
 */
package com.zallefen.aerobahn.clientCleanup;

import com.zallefen.lib.getdownUtilities.AppdirPathUtility;
import com.zallefen.lib.getdownUtilities.DefaultSystemProperties;
import com.zallefen.lib.getdownUtilities.InvalidCacheLocationException;
import com.zallefen.lib.getdownUtilities.SystemProperties;

import java.io.File;
import java.io.IOException;

/**
 * The ClearCacheAction handles the functionality related to clearing the cache.
 */
public class ClearCacheAction {

    /**
     * Supplies user.home for the default location; any SystemProperties can be passed in through
     * the constructors.
     */
    private SystemProperties systemProperties;
    /**
     * Held normalised, with null meaning the default location, because the constructor runs
     * nullSafeGetAppdirPath; setAppdirPath stores its argument unchanged.
     */
    private String appdirPath;
    private String appname;
    private String hostname;

    /**
     * Uses DefaultSystemProperties and leaves appdirPath, appname and hostname null;
     * clearJavaCache needs none of the three.
     */
    public ClearCacheAction() {
        this(new DefaultSystemProperties(), null, null, null);
    }

    public ClearCacheAction(SystemProperties systemProperties) {
        this(systemProperties, null, null, null);
    }

    public ClearCacheAction(SystemProperties systemProperties, String appdirPath, String appname,
                            String hostname) {
        this.systemProperties = systemProperties;
        this.appdirPath = nullSafeGetAppdirPath(appdirPath);
        this.appname = appname;
        this.hostname = hostname;
    }

    public ClientCleanupResult clearCacheActionPerformed() {

        // The Java cache is cleared first, then the application cache, and each runs whatever the
        // other's outcome. PATH_NOT_FOUND and INVALID_CACHE_LOCATION count as not cleared, just
        // like FILES_NOT_DELETED.
        final boolean javaCacheSuccessfullyCleared = clearJavaCache();
        final DeletionResult aerobahnCacheDeletionResult = clearAerobahnCache();
        final boolean aerobahnCacheSuccessfullyCleared =
                DeletionResult.FILES_DELETED.equals(aerobahnCacheDeletionResult);

        ClientCleanupResult result;
        if (javaCacheSuccessfullyCleared && aerobahnCacheSuccessfullyCleared) {
            result = ClientCleanupResult.SUCCESS;
        } else if (javaCacheSuccessfullyCleared) {
            result = ClientCleanupResult.ONLY_CLEARED_JAVA_CACHE;
        } else if (aerobahnCacheSuccessfullyCleared) {
            result = ClientCleanupResult.ONLY_CLEARED_AEROBAHN_CACHE;
        } else {
            result = ClientCleanupResult.COULD_NOT_CLEAR_EITHER_CACHE;
        }

        return result;
    }

    /**
     * Resolves the base path plus hostname, refuses any result that canonicalises outside the base
     * (for example a hostname with .. segments), then deletes the whole tree. The base always ends
     * in a separator, so plain concatenation names a child entry.
     */
    public DeletionResult clearAerobahnCache() {

        String basePath;
        String path;
        try {
            basePath = getAerobahnCacheBasePath();
            path = basePath + hostname;
        } catch (InvalidCacheLocationException e) {
            System.out.println("An exception was thrown attempting to retrieve the appdirPath: " + appdirPath +
                    "\nException: " + e.getMessage());
            return DeletionResult.INVALID_CACHE_LOCATION;
        }

        if (!isWithinDirectory(new File(basePath), new File(path))) {
            System.out.println("The cache path " + path + " is not located within " + basePath);
            return DeletionResult.INVALID_CACHE_LOCATION;
        }

        System.out.println("Using appdir path: " + path);
        return deleteRecursive(new File(path));
    }

    /**
     * This method will traverse the directory structure and delete all files depth-first.
     * It will continue trying to delete subsequent files after a previous failure,
     * and the one result status retained will be from the failure-most result,
     * i.e. if one of the files and directories is not deleted and the subsequent
     * path deletion result is only PATH_NOT_FOUND, the returned deletion result
     * will be FILES_NOT_DELETED.
     * @param path the full path pointing to the top-level directory to be deleted
     * @return the deletion result as reflected by the most restrictive failure result
     * from any subsequent deletion attempt
     */
    private DeletionResult deleteRecursive(File path) {

        // A missing path is reported, not thrown; at the top level this makes clearAerobahnCache
        // return PATH_NOT_FOUND, which callers count as not cleared.
        if (!path.exists()) {
            System.out.println(path + " does not exist");
            return DeletionResult.PATH_NOT_FOUND;
        }
        // Starts optimistic and is only downgraded: FILES_NOT_DELETED from any child is never
        // replaced, while PATH_NOT_FOUND replaces only FILES_DELETED. E.g. children giving
        // FILES_DELETED, FILES_NOT_DELETED, PATH_NOT_FOUND leave FILES_NOT_DELETED.
        DeletionResult finalDeletionResult = DeletionResult.FILES_DELETED;
        if (path.isDirectory()) {
            // listFiles gives null on an I/O error; the children are then skipped and the delete
            // below fails if the directory is not empty.
            File[] files = path.listFiles();
            if (files != null) {
                for (File f : files) {
                    final DeletionResult deletionResult = deleteRecursive(f);
                    if (DeletionResult.FILES_NOT_DELETED.equals(deletionResult)) {
                        System.out.println("Unable to delete " + f);
                        finalDeletionResult = deletionResult;
                    } else if (DeletionResult.PATH_NOT_FOUND.equals(deletionResult) &&
                            !DeletionResult.FILES_NOT_DELETED.equals(finalDeletionResult)) {
                        System.out.println(path + " not found");
                        finalDeletionResult = deletionResult;
                    }
                }
            }
        }
        // The directory is deleted only after its children because File.delete fails on a
        // non-empty directory; a failure here overrides whatever the children reported.
        final boolean pathDeleted = path.delete();
        if (!pathDeleted) {
            System.out.println("Unable to delete path " + path);
            return DeletionResult.FILES_NOT_DELETED;
        }
        return finalDeletionResult;
    }

    /**
     * Returns the same path clearAerobahnCache deletes, but without the containment check.
     */
    public String getAerobahnCacheFilePath() throws InvalidCacheLocationException {

        return getAerobahnCacheBasePath() + hostname;
    }

    private String getAerobahnCacheBasePath() throws InvalidCacheLocationException {

        String path = null;

        // The default layout is user.home, AppData, Local, appname, each followed by the
        // separator; e.g. C:\Users\me and Aerobahn give C:\Users\me\AppData\Local\Aerobahn\.
        if (appdirPath == null || appdirPath.isEmpty()) {
            StringBuilder fileStringBuilder = new StringBuilder();
            fileStringBuilder.append(systemProperties.getProperty("user.home")).append(File.separator);
            fileStringBuilder.append("AppData").append(File.separator);
            fileStringBuilder.append("Local").append(File.separator);
            fileStringBuilder.append(appname).append(File.separator);
            path = fileStringBuilder.toString();
        } else {
            path = AppdirPathUtility.getSanitizedAppdirPathWithAppname(appdirPath, appname);
            // The separator is added when missing so that appending the hostname forms a child
            // path instead of extending the last directory name.
            if (!path.endsWith(File.separator)) {
                path += File.separator;
            }
        }

        return path;
    }

    /**
     * Compares canonical paths, so . and .. segments and symbolic links are resolved first. The
     * separator is appended to the base before the prefix test, so C:\cache\app does not count as
     * inside C:\cache\ap; equal paths count as inside, and an IOException answers false.
     */
    private static boolean isWithinDirectory(File base, File child) {
        try {
            String basePath = base.getCanonicalPath();
            String childPath = child.getCanonicalPath();
            if (childPath.equals(basePath)) {
                return true;
            }
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            return childPath.startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean clearJavaCache() {
        Runtime runtime = Runtime.getRuntime();
        try {
            // Runs javaws.exe found through the system path and blocks until it ends; only exit
            // code 0 counts as success, and a failure to start the process or an interrupt while
            // waiting both give false.
            Process process = runtime.exec("javaws.exe -clearcache -uninstall");
            int retVal = process.waitFor();
            if (retVal != 0) {
                return false;
            }
        } catch (IOException ioe) {
            return false;
        } catch (InterruptedException ie) {
            return false;
        }

        return true;
    }

    /**
     * Same rules as ClientCleanupUtility.getSanitizedAppdirPath: null, empty, or $appdir_path in
     * any letter case become null, which selects the default location.
     */
    private String nullSafeGetAppdirPath(String unsanitizedAppdirPath) {
        if (unsanitizedAppdirPath == null || unsanitizedAppdirPath.isEmpty()) {
            return null;
        } else if ("$appdir_path".equalsIgnoreCase(unsanitizedAppdirPath)) {
            return null;
        } else {
            return unsanitizedAppdirPath;
        }
    }

    public void setAppdirPath(String appdirPath) {
        this.appdirPath = appdirPath;
    }

    public String getAppdirPath() {
        return appdirPath;
    }
}
