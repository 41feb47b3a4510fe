/*
 * Time-based map that checks only the requested key for expiry when it is read through get or
 * contains. The expiry test and removal happen in the parent's clearExpiredEntry, and then the
 * read goes through the parent.
 */
package com.zallefen.lib.utilities.collections;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Map that clears an expired entry when it is accessed through get or contains.
 */

public class StaticTimeBasedExpirationMap<K,V> extends TimeBasedExpirationMap<K,V>{

    public StaticTimeBasedExpirationMap(long expirationTimeInMillis) {
        this(new ConcurrentHashMap<>(), expirationTimeInMillis);
    }

    public StaticTimeBasedExpirationMap(Map<K,V> mapToDecorate, long expirationTimeInMillis){
        super(mapToDecorate, expirationTimeInMillis);
    }

    @Override
    public V get(Object key){
        // Only tracked keys are checked, so an untracked key skips the expiry step.
        if(keyToDatedKeyElementMap.containsKey(key)) {
            super.clearExpiredEntry(key);
        }
        return super.get(key, false);
    }

    public boolean contains(Object key){
        if(keyToDatedKeyElementMap.containsKey(key)) {
            super.clearExpiredEntry(key);
        }
        return super.containsKey(key);
    }
}
