package com.zallefen.lib.getdownUtilities;

/**
 * The InvalidCacheLocationException is thrown, whenever an invalid cacheLocation is used for functionality which involves uncaching Java applications.  
 * 
 */
public class InvalidCacheLocationException extends Exception {
    /**
     * The constructor of the InvalidCacheLocationException.
     * 
     * @param msg A message describing the invalid cacheLocation.
     */
    public InvalidCacheLocationException(String msg){

        // The message may be null when a null path is rejected.
        super(msg);
    }
}
