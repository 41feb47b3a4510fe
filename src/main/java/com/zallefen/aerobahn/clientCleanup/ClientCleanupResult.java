/*
 * Combined outcome of the Java and application cache clears, one value for each combination of
 * success and failure.
 */
package com.zallefen.aerobahn.clientCleanup;

public enum ClientCleanupResult {
    SUCCESS,
    ONLY_CLEARED_JAVA_CACHE,
    ONLY_CLEARED_AEROBAHN_CACHE,
    COULD_NOT_CLEAR_EITHER_CACHE
}
