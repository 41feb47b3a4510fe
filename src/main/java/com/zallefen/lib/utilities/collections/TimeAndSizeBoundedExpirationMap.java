/*
 * Wraps the caller's map in a SizeBoundedExpirationMap and has the time-based parent decorate that
 * wrapper. Entries then leave both by size-based batch purging and by time expiry.
 */
package com.zallefen.lib.utilities.collections;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Combines TimeBasedExpirationMap and SizeBoundedExpirationMap
 */
public class TimeAndSizeBoundedExpirationMap<K, V> extends TimeBasedExpirationMap<K, V> {

    public TimeAndSizeBoundedExpirationMap(long expirationTimeInMillis, int maximumSize, int purgeBatchSize) {
        // The default backing store is a ConcurrentHashMap.
        this(new ConcurrentHashMap<>(), expirationTimeInMillis, maximumSize, purgeBatchSize);
    }

    public TimeAndSizeBoundedExpirationMap(Map<K, V> mapToDecorate, long expirationTimeInMillis, int maximumSize, int purgeBatchSize) {
        super(new SizeBoundedExpirationMap<>(mapToDecorate, maximumSize, purgeBatchSize), expirationTimeInMillis);
    }
}
