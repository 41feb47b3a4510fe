package com.zallefen.lib.getdownUtilities;

/**
 * Provides methods for accessing system environment variables and system properties. The implementation does not necessarily have to hold
 * the same system properties as the current computer.
 *
 */
public interface SystemProperties {

    /**
     * Gets a system property from the System environment.
     *
     * @param property The given property which is being searched for.
     * @return The value of the particular property.
     */
    String getProperty(final String property);

    /**
     * Gets an environment variable from the System environment.
     *
     * @param property The given environment variable which is being searched for.
     * @return The value of the particular environment variable.
     */
    String getEnvPropery(final String property);

    /**
     * Gets the system dependent file separator for the system.
     *
     * @return The system dependent file separator.  
     */
    String getFileSeparator();

    /**
     * Checks whether the system is a Windows system.
     *
     * @return true if the system is considered a windows system.
     */
    boolean isWindows();
}
