/*
 * Checks how AppdirPathUtility resolves, validates and defaults Windows cache paths, using fake
 * Windows SystemProperties so the cases run on any OS. Only the last assertion reads the real
 * system properties.
 */
package com.zallefen.lib.getdownUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppdirPathUtilityTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private static SystemProperties windows(final Map<String, String> environment, final String osVersion) {
        return new DefaultSystemProperties() {
            @Override
            public String getProperty(String propertyName) {
                // Only os.version and user.home are answered; every other property reads as null.
                return "os.version".equals(propertyName) ? osVersion : "user.home".equals(propertyName) ? "C:\\Users\\a" : null;
            }

            @Override
            public String getEnvPropery(String propertyName) {
                return environment.get(propertyName);
            }

            @Override
            public String getFileSeparator() {
                return "\\";
            }

            @Override
            public boolean isWindows() {
                return true;
            }
        };
    }

    private static final SystemProperties LOCAL_APP_DATA =
            windows(Collections.singletonMap("LOCALAPPDATA", "C:\\Users\\a\\AppData\\Local"), "10.0");

    @Test
    public void resolvesTheVariableAndAppendsTheAppname() throws Exception {
        assertEquals("C:\\Users\\a\\AppData\\Local\\cache\\Aerobahn",
                AppdirPathUtility.getSanitizedAppdirPathWithAppname("%LOCALAPPDATA%\\cache", "Aerobahn", LOCAL_APP_DATA));
        // No separator follows the variable in the input, yet the result has one, so a separator
        // is inserted after the expanded value.
        assertEquals("C:\\Users\\a\\AppData\\Local\\cache",
                AppdirPathUtility.getAppdirPathWithEnvVariable("%LOCALAPPDATA%cache", LOCAL_APP_DATA));
        // A trailing separator is not doubled before the app name is appended.
        assertEquals("D:\\apps\\Aerobahn",
                AppdirPathUtility.getSanitizedAppdirPathWithAppname("D:\\apps\\", "Aerobahn", LOCAL_APP_DATA));
    }

    @Test
    public void refusesPathsThatCannotBeResolved() {
        // Refused in turn: no path, an empty path, an unset variable, an unclosed percent sign and
        // an empty variable name.
        for (String appdirPath : new String[] {null, "", "%UNSET%\\cache", "%LOCALAPPDATA", "%%\\x"}) {
            try {
                AppdirPathUtility.getSanitizedAppdirPathWithAppname(appdirPath, "Aerobahn", LOCAL_APP_DATA);
                fail("resolved " + appdirPath);
            } catch (InvalidCacheLocationException expected) {
                // refused
            }
        }
    }

    @Test
    public void validatesCacheLocationStrings() {
        for (String valid : new String[] {null, "%localappdata%", "%HOMEPATH%\\My App\\cache", "C:\\Program Files\\App"}) {
            // A null location counts as valid, and variable names match in any case.
            assertTrue(valid, AppdirPathUtility.isCacheLocationValidWithoutPermissionCheck(valid, LOCAL_APP_DATA));
        }
        for (String invalid : new String[] {"/home/a", "%HOMEPATH%\\My  App", "C:\\a|b", "%HOMEPATH%/x"}) {
            // Refused: a Unix absolute path, a double space, a pipe character and a forward slash
            // after a variable.
            assertFalse(invalid, AppdirPathUtility.isCacheLocationValidWithoutPermissionCheck(invalid, LOCAL_APP_DATA));
        }
    }

    @Test
    public void mapsAFolderBackToAnAbsolutePathOrRefusesIt() throws Exception {
        File folder = temporaryFolder.newFolder("cache");
        // An existing folder maps to its absolute path, while a plain file is refused.
        assertEquals(folder.getAbsolutePath(), AppdirPathUtility.getEnvironmentVariableOrAbsoluteFilePath(folder.getPath()));
        try {
            AppdirPathUtility.getEnvironmentVariableOrAbsoluteFilePath(temporaryFolder.newFile("file").getPath());
            fail("a file is no cache location");
        } catch (InvalidCacheLocationException expected) {
            // refused
        }
        // Known variable names are normalized to upper case.
        assertEquals("%LOCALAPPDATA%", PathVariable.getSanitizedStandardPathVariable("%LocalAppData%"));
    }

    @Test
    public void choosesTheDefaultAppdirPerOperatingSystem() throws Exception {
        Map<String, String> none = Collections.emptyMap();
        // Version 10.0 picks AppData\Local and 5.1 picks Application Data under user.home.
        assertEquals("C:\\Users\\a\\AppData\\Local\\Aerobahn", AppdirPathUtility.getDefaultAppdirPath("Aerobahn", windows(none, "10.0")));
        assertEquals("C:\\Users\\a\\Application Data\\Aerobahn", AppdirPathUtility.getDefaultAppdirPath("Aerobahn", windows(none, "5.1")));
        try {
            // A version with two dots cannot be parsed, and the message quotes it.
            AppdirPathUtility.getDefaultAppdirPath("Aerobahn", windows(none, "6.1.7601"));
            fail("parsed 6.1.7601");
        } catch (Exception e) {
            assertEquals("Couldn't parse OS version: '6.1.7601'", e.getMessage());
        }
        // The single-argument form reads the real properties. The expected path is a dot-folder
        // plus the app name under user.home.
        assertEquals(System.getProperty("user.home") + File.separator + ".getdown" + File.separator + "Aerobahn",
                AppdirPathUtility.getDefaultAppdirPath("Aerobahn"));
    }
}
