package com.zallefen.aerobahn.clientCleanup;

/**
 * These static final strings are the various messages which can be set to display
 * in the dialog for each of the possible errors.
 */
public interface ClientCleanupMessages {

    /**
     * This is the only message shown as plain text. The panel wraps the others in <html>.
     */
    public static final String SUCCESS_MESSAGE = "Cache cleared.  Please try to log in again.";

    public static final String AB_CACHE_FAILURE_MESSAGE = "Cleared only the Java Cache. " +
            "The Aerobahn Cache Location is not accessible or does not exist.";

    /**
     * This message holds two %s placeholders, which ClientCleanupUtility.getFormattedMessage turns into line breaks.
     */
    public static final String JAVA_CACHE_FAILURE_MESSAGE =
            "Cleared only the Aerobahn Cache.  The Java Cache cannot be cleared.%s" +
                    "Please try to clear the cache from your Java control panel.%s" +
                    "If you are unable to clear the Java cache through the Java control panel, contact Example Vendor Customer Service.";

    /**
     * This message holds three %s placeholders, which ClientCleanupUtility.getFormattedMessage turns into line breaks.
     */
    public static final String AB_AND_JAVA_CACHE_FAILURE_MESSAGE =
            "The Aerobahn Cache Location is not accessible or does not exist.%s%s" +
                    "The Java Cache cannot be cleared. Please try to clear the cache from your Java control panel.%s" +
                    "If you are unable to clear the Java Cache through the Java control panel, contact Example Vendor Customer Service.";

    /**
     * The leading <html> makes Swing render this text as HTML.
     */
    public static final String CLIENT_CLEANUP_DISPLAY_MESSAGE =
            "<html>Start-up problems can be corrected by clearing the Java cache and the Aerobahn cache. " +
                    "Aerobahn can take longer than usual to start up the first time after " +
                    "you clear the cache. This is a one-time event. If you know your username, enter your " +
                    "username to clear the Aerobahn cache in the location set for your specific user. " +
                    "If you do not know your username, leave the text box blank. " +
                    "Click Clear Cache to start.";
}
