package com.zallefen.aerobahn.clientCleanup;

/**
 * Records the outcome of deleting a file/directory.  These values are to aid the ClearCacheAction
 * in determining the result of the deletion process so that the appropriate action may be taken.
 */
public enum DeletionResult {
    /**
     * deleteRecursive ranks FILES_NOT_DELETED above PATH_NOT_FOUND above FILES_DELETED.
     * INVALID_CACHE_LOCATION is returned before any deletion.
     */
    PATH_NOT_FOUND,
    FILES_NOT_DELETED,
    FILES_DELETED,
    INVALID_CACHE_LOCATION
}
