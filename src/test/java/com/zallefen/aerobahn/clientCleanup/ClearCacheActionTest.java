/*
 * Runs ClearCacheAction against a temporary home folder. systemProperties fakes user.home and the
 * environment, and cacheFolder plants a nested cache to delete. Each test checks the returned
 * result and what is left on disk. One test swaps the static AppdirPathUtility default, which
 * restoreSystemProperties puts back after every test.
 */
package com.zallefen.aerobahn.clientCleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallefen.lib.getdownUtilities.AppdirPathUtility;
import com.zallefen.lib.getdownUtilities.DefaultSystemProperties;
import com.zallefen.lib.getdownUtilities.SystemProperties;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClearCacheActionTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @After
    public void restoreSystemProperties() {
        AppdirPathUtility.defaultSystemProperties = new DefaultSystemProperties();
    }

    /** System properties with a chosen user.home and environment. */
    static SystemProperties systemProperties(final String userHome, final Map<String, String> environment) {
        return new DefaultSystemProperties() {
            @Override
            public String getProperty(String propertyName) {
                // Only user.home is replaced; other properties fall through to the real ones. A
                // null userHome makes user.home read as null.
                return "user.home".equals(propertyName) ? userHome : super.getProperty(propertyName);
            }

            @Override
            public String getEnvPropery(String propertyName) {
                // Variables absent from the map read as null, as unset ones would.
                return environment.get(propertyName);
            }
        };
    }

    private File cacheFolder(String path) throws IOException {
        File folder = new File(path);
        // A file inside a sub folder means only a recursive delete can remove the returned folder.
        assertTrue(new File(folder, "sub").mkdirs());
        assertTrue(new File(folder, "sub/cached.jar").createNewFile());
        return folder;
    }

    private ClearCacheAction action(String appdirPath, String hostname) {
        String home = temporaryFolder.getRoot().getPath();
        return new ClearCacheAction(systemProperties(home, Collections.<String, String>emptyMap()),
                appdirPath, "Aerobahn", hostname);
    }

    @Test
    public void clearsBothCachesInTheDefaultLocation() throws Exception {
        File cache = cacheFolder(temporaryFolder.getRoot() + "/AppData/Local/Aerobahn/host.example");

        // The token stands for the default location under home/AppData/Local/appname. The hostname
        // folder is removed and its parent stays.
        assertEquals(ClientCleanupResult.SUCCESS, action("$APPDIR_PATH", "host.example").clearCacheActionPerformed());
        assertFalse(cache.exists());
        assertTrue(cache.getParentFile().exists());
    }

    @Test
    public void clearsTheCacheUnderAnAppdirPathWithAVariable() throws Exception {
        String appdir = temporaryFolder.newFolder("appdir").getPath();
        // The action's own properties have an empty environment, so the variable can only resolve
        // through this static default.
        AppdirPathUtility.defaultSystemProperties =
                systemProperties(null, Collections.singletonMap("LOCALAPPDATA", appdir));
        ClearCacheAction action = action("%LOCALAPPDATA%", "host.example");
        File cache = cacheFolder(appdir + File.separator + "Aerobahn" + File.separator + "host.example");

        assertEquals(cache.getPath(), action.getAerobahnCacheFilePath());
        assertEquals(DeletionResult.FILES_DELETED, action.clearAerobahnCache());
        assertFalse(cache.exists());
    }

    @Test
    public void refusesAHostnameThatClimbsOutOfTheCacheFolder() throws Exception {
        File sibling = cacheFolder(temporaryFolder.getRoot() + "/AppData/Local/other");

        // A null appdir path means the default location. A hostname with .. would land beside the
        // cache folder, so it is refused and the sibling stays untouched.
        assertEquals(DeletionResult.INVALID_CACHE_LOCATION, action(null, "../other").clearAerobahnCache());
        assertTrue(new File(sibling, "sub/cached.jar").exists());
    }

    @Test
    public void reportsAnUnresolvableAppdirPathAsInvalid() {
        // An unset variable yields a result code here rather than an exception.
        assertEquals(DeletionResult.INVALID_CACHE_LOCATION, action("%NO_SUCH_VARIABLE%", "host").clearAerobahnCache());
    }

    @Test
    public void countsAMissingCacheFolderAsNotCleared() {
        ClearCacheAction action = action(null, "never.created");
        assertEquals(DeletionResult.PATH_NOT_FOUND, action.clearAerobahnCache());
        // A missing folder counts as not cleared, so the overall result reports only the Java
        // cache as cleared.
        assertEquals(ClientCleanupResult.ONLY_CLEARED_JAVA_CACHE, action.clearCacheActionPerformed());
    }

    @Test
    public void reportsAJavaCacheThatCouldNotBeCleared() throws Exception {
        String home = temporaryFolder.getRoot().getPath();
        // The subclass forces the Java cache step to fail, so the overall result depends only on
        // whether the app cache folder exists. Absent gives the neither result; once the folder is
        // created, the app-cache-only result.
        ClearCacheAction action = new ClearCacheAction(
                systemProperties(home, Collections.<String, String>emptyMap()), null, "Aerobahn", "host") {
            @Override
            public boolean clearJavaCache() {
                return false;
            }
        };
        assertEquals(ClientCleanupResult.COULD_NOT_CLEAR_EITHER_CACHE, action.clearCacheActionPerformed());
        cacheFolder(home + "/AppData/Local/Aerobahn/host");
        assertEquals(ClientCleanupResult.ONLY_CLEARED_AEROBAHN_CACHE, action.clearCacheActionPerformed());
    }
}
