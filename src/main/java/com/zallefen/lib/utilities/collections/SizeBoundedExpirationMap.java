package com.zallefen.lib.utilities.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Decorator that removes expired items based on a size criteria. When the map reaches its maximum size,
 * a batch of the entries at the front of the access times is removed.
 */
public class SizeBoundedExpirationMap<K, V> extends AbstractExpirationMap<K, V> {

    private int maximumSize;

    private int purgeBatchSize;

    /**
     * Creates a map that holds a maximum size of items, but will only purge one item at a time
     */
    public SizeBoundedExpirationMap(int maximumSize) {
        this(maximumSize, 1);
    }

    /**
     * Creates a map that holds a maximum size of items and will purge a specified amount when the limit is reached,
     * using the default ConcurrentHashMap as a base dataset.
     */
    public SizeBoundedExpirationMap(int maximumSize, int purgeBatchSize) {
        this(new ConcurrentHashMap<>(), maximumSize, purgeBatchSize);
    }

    /**
     * Creates a map that holds a maximum size of items and will purge a specified amount when the limit is reached,
     * based on a specified map
     */
    public SizeBoundedExpirationMap(Map<K, V> mapToDecorate, int maximumSize, int purgeBatchSize) {
        super(mapToDecorate);
        this.maximumSize = maximumSize;
        // A batch size below 1 is raised to 1.
        this.purgeBatchSize = (purgeBatchSize > 1) ? purgeBatchSize : 1;
        // A maximum of 0 is accepted, and only negative values are rejected.
        if (maximumSize < 0) {
            throw new IllegalArgumentException("maximumSize must be > 0");
        }
    }

    @Override
    protected synchronized void purgeExpiredEntries() {
        // The purge runs once the size reaches the maximum, not only when it exceeds it. For
        // example, with maximum 100 and batch 10, a map holding 100 entries drops the first 10 in
        // keyAccessTimes order, leaving 90.
        if (decoratedMap.size() >= maximumSize) {
            final Iterator<DatedKey> iter = keyAccessTimes.iterator();
            for (int numRemoved = 0; iter.hasNext() && (numRemoved < purgeBatchSize); numRemoved++) {
                DatedKey key = iter.next();
                // The access list, the key index and the decorated map are trimmed together so the
                // three stay consistent.
                iter.remove();
                keyToDatedKeyElementMap.remove(key.getKey());
                decoratedMap.remove(key.getKey());
            }
        }
    }
}
