package com.zallefen.lib.getdownUtilities;

import com.samskivert.util.RunAnywhere;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * the AppdirPathUtility provides utilities for the appdir atrribute path that is included in the getdown.txt file.
 * E.g. ${appdir.path}/path/to/directory
 * 
 */
public class AppdirPathUtility {

    /**
     * Matches a leading %NAME% (letters, digits, underscore, hyphen) followed by zero or more
     * backslash-led segments. Inside a segment a character may be followed by at most one space,
     * so "%HOMEPATH%\My App" matches but a double space does not. Segments may be empty.
     */
    public static final String PATH_VARIABLE_REGEX = "^%([a-zA-Z0-9_-])+%(\\\\([^\\s<>:\"|?*\\\\/] ?)*)*$";
    /**
     * Matches an optional drive part ending in a colon and any backslashes, followed by one or
     * more backslash-led segments. "C:\Program Files\App" matches; "/home/a" does not, because
     * forward slashes are never accepted.
     */
    public static final String PATH_REGEX = "^(([^\\s<>:\"|?\\\\/] ?)*:\\\\*)?(\\\\([^\\s<>:\"|?*\\\\/] ?)*)+$";
    /**
     * Every overload without a SystemProperties argument reads this field, so replacing it changes
     * all of them.
     */
    public static SystemProperties defaultSystemProperties = new DefaultSystemProperties();
    /**
     * Gets an appdir cacheLocation which is sanitized to not conatin any environment variables.
     * If no appdir cacheLocation exists or appdir configuration substring exists, then an InvalidCacheLocationException is thrown.
     * 
     * @param appdirPath  The appdir cacheLocation which is either absolute or starts with an environment variable.
     * @return  A cacheLocation which is an absolute path on the file system.
     * @throws InvalidCacheLocationException   Thrown across same-call stack. 
     */
    public static String getSanitizedAppdirPath(String appdirPath) throws InvalidCacheLocationException{

        // A null appname means nothing is appended to the resolved path.
        return getSanitizedAppdirPathWithAppname(appdirPath, null, defaultSystemProperties);
    }
    /**
     * Returns a sanitized cacheLocation which is the same as the appdir cacheLocation, but additionally with the appname appended to the path cacheLocation.
     * If no appdir cacheLocation exists or appdir configuration substring exists, then an InvalidCacheLocationException is thrown.
     * 
     * @param appdirPath  The appdir cacheLocation.
     * @param appname The name of the application.
     * @return  A sanitized cacheLocation which is the same as the appdir cacheLocation, but additionally with the appname appended to the path cacheLocation.
     * @throws InvalidCacheLocationException   Thrown across same-call stack.
     */
    public static String getSanitizedAppdirPathWithAppname(String appdirPath, String appname) throws InvalidCacheLocationException{

        return getSanitizedAppdirPathWithAppname(appdirPath, appname, defaultSystemProperties);
    }

    /**
     * Returns a sanitized cacheLocation which is the same as the appdir cacheLocation, but additionally with the appname appended to the path cacheLocation.
     * If no appdir cacheLocation exists or appdir configuration substring exists, then an InvalidCacheLocationException is thrown.
     * 
     * @param appdirPath  The appdir cacheLocation.
     * @param appname The name of the application.
     * @param sysProps    The system properties which is used for cacheLocation sanitization.
     * @return  A sanitized cacheLocation which is the same as the appdir cacheLocation, but additionally with the appname appended to the path cacheLocation.
     * @throws InvalidCacheLocationException   Thrown across same-call stack.
     */
    public static String getSanitizedAppdirPathWithAppname(String appdirPath, String appname, SystemProperties sysProps) throws InvalidCacheLocationException{

        // When the input is null, the exception message is null too.
        if(appdirPath == null || appdirPath.isEmpty()){
            throw new InvalidCacheLocationException(appdirPath);
        }
        String sanitizedAppdirPath;
        // Only a leading % triggers substitution; a % later in the path is kept as literal text.
        if(appdirPath.startsWith("%")) {
            sanitizedAppdirPath = getAppdirPathWithEnvVariable(appdirPath, sysProps);
        }else{
            sanitizedAppdirPath = appdirPath;
        }
        if(appname != null && !appname.isEmpty()) {
            // The separator is added only when missing. "C:\apps" or "C:\apps\" plus "demo" both
            // give "C:\apps\demo".
            if (!sanitizedAppdirPath.endsWith(sysProps.getFileSeparator())) {
                sanitizedAppdirPath +=  sysProps.getFileSeparator();
            }
            sanitizedAppdirPath +=  appname;
        }

        return sanitizedAppdirPath;

    }

    /**
     * Returns a cacheLocation which is exactly the same as the appdir cacheLocation, but with the first environment variable in the path replaced with the value of the environment variable.
     * If no environment variable is found within the cacheLocation or no cacheLocation is found, then an InvalidCacheLocationException is thrown.
     * 
     * @param appdirPath   The appdir cacheLocation without the appname in it.
     * @return A sanitized cacheLocation which is exactly the same as the appdir cacheLocation, but with the first environment variable in the path replaced with the value of the environment variable.
     * @throws InvalidCacheLocationException    if no variable is found in the cacheLocation or the variable has no value.
     */
    public static String getAppdirPathWithEnvVariable(String appdirPath) throws InvalidCacheLocationException{

        return getAppdirPathWithEnvVariable(appdirPath, defaultSystemProperties);
    }

    /**
     * Returns a cacheLocation which is exactly the same as the appdir cacheLocation, but with the first environment variable in the path replaced with the value of the environment variable.
     * If no environment variable is found within the cacheLocation or no cacheLocation is found, then an InvalidCacheLocationException is thrown.
     *
     * @param appdirPath   The appdir cacheLocation without the appname in it.
     * @param sysProps  The system properties which is used for cacheLocation sanitization.
     * @return A sanitized cacheLocation which is exactly the same as the appdir cacheLocation, but with the first environment variable in the path replaced with the value of the environment variable.
     * @throws InvalidCacheLocationException    if no variable is found in the cacheLocation or the variable has no value.
     */
    public static String getAppdirPathWithEnvVariable(String appdirPath, SystemProperties sysProps) throws InvalidCacheLocationException {

        String sanitizedAppdirPath;
        // Takes the text between the first % and the next %: "%LOCALAPPDATA%\x" gives
        // "LOCALAPPDATA". "%%" gives an empty name, and a missing closing % gives null; both end
        // at the exception below.
        String pathVariable = substringBetween(appdirPath, "%", "%");
        if (pathVariable != null && !pathVariable.isEmpty()) {
            String envVariable = sysProps.getEnvPropery(pathVariable);
            if(envVariable != null && !envVariable.isEmpty()){
                sanitizedAppdirPath = envVariable;
                // String.replace removes every occurrence of the token, so "%A%\x%A%" leaves "\x".
                // The resolved value only ever appears at the front.
                String replaced = appdirPath.replace("%" + pathVariable + "%", "");
                // Empty when the input was only the token; the variable's value is then returned
                // unchanged.
                if(replaced != null && !replaced.isEmpty()) {
                    // Joins the two parts with exactly one backslash whatever the platform
                    // separator is. Value "C:\x\" and rest "\app" give "C:\x\app".
                    if (replaced.startsWith("\\") || sanitizedAppdirPath.endsWith("\\")) {
                        if (replaced.startsWith("\\")) {
                            // The regex "\\\\" matches a single backslash, so only one leading
                            // backslash is dropped.
                            replaced = replaced.replaceFirst("\\\\", "");
                        }
                        if (!sanitizedAppdirPath.endsWith("\\")) {
                            sanitizedAppdirPath += "\\";
                        }
                        sanitizedAppdirPath += replaced;
                    } else {
                        // "%A%app" with A = "C:\x" gives "C:\x\app".
                        sanitizedAppdirPath += "\\" + replaced;
                    }
                }
            }else{
                // An unset variable and an empty variable are rejected alike.
                throw new InvalidCacheLocationException("No environment variable was found for the variable: " + pathVariable);
            }
        }else{
            throw new InvalidCacheLocationException("A cacheLocation variable was expected, but no cacheLocation substring was found for the appdir cacheLocation: " + appdirPath);
        }

        return sanitizedAppdirPath;
    }



    /**
     * Checks that the given file cacheLocation is valid, but without checking for write/read-permission. If the cacheLocation is valid, then true is returned.
     * 
     * @param file      The file which should have its directory cacheLocation validated.
     * @return  true if the directory cacheLocation is valid. 
     */
    public static boolean isSelectedCacheLocationValidWithoutPermissionCheck(final File file) {

        // Checks existence and directory type only; read and write access are not tested.
        if ((file == null) || !file.exists()) {
            return false;
        }

        if (!file.isDirectory()) {
            return false;
        }

        return true;
    }

    /**
     * Gets an environment variable which is used in the particular cacheLocation, if no environment variable is found, then the absolute cacheLocation of the file is returned.
     * In case the cacheLocation is not valid, an InvalidCacheLocationException is thrown.
     * 
     * @param filePath The given file cacheLocation.
     * @return  The environment variable which is used in the particular cacheLocation, if no environment variable is found, then the absolute cacheLocation of the file is returned.
     * @throws InvalidCacheLocationException Thrown across same-call stack. 
     */
    public static String getEnvironmentVariableOrAbsoluteFilePath(final String filePath) throws InvalidCacheLocationException{

        // Unlike getSanitizedAppdirPath, null or empty input returns null instead of throwing.
        if(filePath == null || filePath.isEmpty()){
            return null;
        }
        final File selectedFile = new File(filePath);
        if (!isSelectedCacheLocationValidWithoutPermissionCheck(selectedFile)) {
            throw new InvalidCacheLocationException("The file cacheLocation: '" + filePath + "' was invalid");
        }

        final String absolutePath = selectedFile.getAbsolutePath();
        // Compares exact, case-sensitive strings in enum order, so only the variable's own
        // directory maps back to its token. A subdirectory of it is returned as an absolute path.
        // The variables are read through System.getenv, not through defaultSystemProperties.
        for(PathVariable pathVariable : PathVariable.values()){
            String pathVariableAbsolutePath = pathVariable.getAbsolutePath();
            // Variables that are unset or point to no existing path are skipped.
            if(pathVariableAbsolutePath != null && !pathVariableAbsolutePath.isEmpty()){
                if (absolutePath.equals(pathVariableAbsolutePath)) {
                     return pathVariable.getPath();
                }
            }
        }
        return absolutePath;

    }

    /**
     * Validates that a given cacheLocation is valid.
     *
     * @param cacheLocation A given cacheLocation, which is either an absolute path or an environment variable cacheLocation e.g. %HOMEPATH%\path\to\somewhere
     * @return true if the given cacheLocation is valid or empty, false otherwise.
     */
    public static boolean isCacheLocationValidWithoutPermissionCheck(String cacheLocation){

        return isCacheLocationValidWithoutPermissionCheck(cacheLocation, defaultSystemProperties);
    }

    /**
     * Validates that a given cacheLocation is valid.
     *
     * @param cacheLocation A given cacheLocation, which is either an absolute path or an environment variable cacheLocation e.g. %HOMEPATH%\path\to\somewhere
     * @param sysProps  The system properties which is used for cacheLocation sanitization.
     * @return true if the given cacheLocation is valid or empty, false otherwise.
     */
    public static boolean isCacheLocationValidWithoutPermissionCheck(String cacheLocation, SystemProperties sysProps){

        // Null or empty counts as valid.
        if(cacheLocation == null || cacheLocation.isEmpty()){
            return true;
        }
        // A bare standard token, in any letter case, is accepted without the regex check: for
        // example "%localappdata%".
        String standardizedPathVariable = PathVariable.getSanitizedStandardPathVariable(cacheLocation);
        if(standardizedPathVariable != null && !standardizedPathVariable.isEmpty()){
            return true;
        }
        String regexToUse;
        if(cacheLocation.startsWith("%")){
            regexToUse = PATH_VARIABLE_REGEX;
        }else{
            regexToUse =  PATH_REGEX;
        }
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(regexToUse);
        Matcher matcher = pattern.matcher(cacheLocation);
        return matcher.matches();
    }
    /**
     * Returns the default absolute path to the appdir.
     * Note: the appdir cacheLocation does not exist, but only the absolute cacheLocation to where the appdir should exist. 
     * 
     * @param appname   The name of the application for which the default appdir path path should be chosen.
     * @return The default absolute path to the appdir.
     * @throws Exception  if the Windows OS version could not be parsed. 
     */
    public static String getDefaultAppdirPath(String appname) throws Exception {

        return getDefaultAppdirPath(appname, defaultSystemProperties);
    }

    /**
     * Returns the default absolute path to the appdir.
     * Note: the appdir cacheLocation does not exist, but only the absolute cacheLocation to where the appdir should exist.
     *
     * @param appname   The name of the application for which the default appdir path path should be chosen.
     * @param sysProps  The system properties which is used for cacheLocation sanitization.
     * @return The default absolute path to the appdir.
     * @throws Exception  if the Windows OS version could not be parsed.
     */
    public static String getDefaultAppdirPath(String appname, SystemProperties sysProps) throws Exception {

        String root;
        // This root is kept for Windows versions below 6.
        if (sysProps.isWindows()) {
             root = "Application Data";

            // on Windows version 6.0 and later, things are stored in AppData\Local\...
            String verStr = sysProps.getProperty("os.version");
            try{
                // "6.1" and "10.0" parse to at least 6. A value such as "6.1.7601", or a null
                // version, makes parseFloat throw, and that is rethrown with the version in the
                // message.
                if (Float.parseFloat(verStr)>=6) {
                    root = "AppData" + sysProps.getFileSeparator() + "Local";
                }
            }catch(Exception e){
                throw new Exception("Couldn't parse OS version: '" + verStr + "'", e);
            }

        } else if (RunAnywhere.isMacOS()){
            // macOS is detected from the running platform rather than from sysProps, so a stubbed
            // SystemProperties can only steer the Windows branch.
            root = "Library" + sysProps.getFileSeparator() + "Application Support";
        } else {
            root = ".getdown";
        }

        // user.home "/home/a", separator "/" and appname "demo" give "/home/a/.getdown/demo". A
        // null appname is appended as the text "null".
        return sysProps.getProperty("user.home") + sysProps.getFileSeparator() + root + sysProps.getFileSeparator() + appname;
    }

    /**
     * Returns null when any argument is null or either delimiter is missing. "%A%\b" gives "A",
     * "%A" gives null and "%%" gives "".
     */
    private static String substringBetween(String str, String open, String close) {
        if (str != null && open != null && close != null) {
            int start = str.indexOf(open);
            if (start != -1) {
                int end = str.indexOf(close, start + open.length());
                if (end != -1) {
                    return str.substring(start + open.length(), end);
                }
            }

            return null;
        } else {
            return null;
        }
    }
}
