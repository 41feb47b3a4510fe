package com.zallefen.lib.getdownUtilities;

import java.io.File;

/**
 * The PathVariables are the predefined, standard, environment variables which are commonly used by software installers.
 */
public enum PathVariable{

    /**
     * Each constant holds the literal getdown.txt token including its percent signs. Declaration
     * order is the order in which absolute paths are matched back to tokens.
     */
    APPDATA("%LOCALAPPDATA%"), HOME("%HOMEPATH%"), PROGRAM_FILES("%ProgramFiles%"), PROGRAM_DATA("%ProgramData%");

    private final String path;

    private PathVariable(final String path){

        this.path = path;
    }

    /**
     * Gets the unresolved environment variable which is the string which is used within the getdown.txt file to represent the Standard-Path-Variable.
     * E.g. the unresolved environment variable for APPDATA is %LOCALAPPDATA%.
     * 
     * @return the unresolved environment variable.
     */
    public String getPath(){

        return path;
    }

    /**
     * Gets the environment variable path for the particular Standard-Path-Variable.
     * 
     * @return the environment variable path.
     */
    public String getEnvironmentPath() {

        // Strips the percent signs to get the variable name: "%ProgramFiles%" becomes
        // "ProgramFiles".
        final String pathEnv = path.replaceAll("%", "");
        // Reads the process environment directly, so no SystemProperties stub affects this
        // overload.
        return System.getenv(pathEnv);
    }

    /**
     * Gets the environment variable path for the particular Standard-Path-Variable.
     *
     * @param sysProps  The system properties which is used for cacheLocation sanitization.
     * @return the environment variable path.
     */
    public String getEnvironmentPath(SystemProperties sysProps) {

        final String pathEnv = path.replaceAll("%", "");
        return sysProps.getEnvPropery(pathEnv);
    }

    /**
     * Gets the absolute path for the particular Standard-Path-Variable.
     * 
     * @return the absolute path, or null if the environment variable is not set or the path does not exist.
     */
    public String getAbsolutePath(){

        String pathEnv = getEnvironmentPath();
        // An unset variable yields null instead of a File built from null.
        if (pathEnv == null) {
            return null;
        }
        final File file = new File(pathEnv);

        // Any existing path qualifies, whether it is a file or a directory.
        if (file.exists()) {
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Gets the getdown.txt specific representation of a particular Standard-Path-Variable if the particular value is contained in the enum-value.
     * If the value is not contained, then null is returned.
     * E.g. for input "%LOCALAPPDATA%", then "%LOCALAPPDATA%" is returned.
     *
     * @param value A given particular Standard-Path-Variable.
     * @return the getdown.txt specific representation of a particular Standard-Path-Variable, if the particular value is contained in the enum-value, null otherwise.
     */
    public static String getSanitizedStandardPathVariable(String value){

        if(value == null || value.isEmpty()){
            return null;
        }
        for(PathVariable pathVariable : PathVariable.values()){
            // Matching ignores case, but the declared spelling is returned: "%programfiles%" gives
            // "%ProgramFiles%". Only the whole token matches, so "%HOMEPATH%\x" gives null.
            if(value.equalsIgnoreCase(pathVariable.getPath())){
                return pathVariable.getPath();
            }
        }
        return null;
    }
}
