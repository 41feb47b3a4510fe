package com.zallefen.lib.utilities.collections;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Decorator that removes expired items based on a size criteria. When the set exceeds its maximum size,
 * a batch of the entries at the front of the access times is removed.
 */
public class SizeBoundedExpirationSet<E> extends AbstractExpirationSet<E> {

    private int maximumSize;

    private int purgeBatchSize;

    /**
     * Creates a set that holds a maximum size of items, but will only purge one item at a time
     */
    public SizeBoundedExpirationSet(int maximumSize) {
        this(maximumSize, 1);
    }

    /**
     * Creates a set that holds a maximum size of items and will purge a specified amount when the limit is reached,
     * using the default LinkedHashSet as a base dataset.
     */
    public SizeBoundedExpirationSet(int maximumSize, int purgeBatchSize) {
        this(new LinkedHashSet<>(), maximumSize, purgeBatchSize);
    }

    /**
     * Creates a set that holds a maximum size of items and will purge a specified amount when the limit is reached,
     * based on a specified set
     */
    public SizeBoundedExpirationSet(Set<E> setToDecorate, int maximumSize, int purgeBatchSize) {
        super(setToDecorate);
        this.maximumSize = maximumSize;
        // A batch size below 1 is raised to 1.
        this.purgeBatchSize = (purgeBatchSize > 1) ? purgeBatchSize : 1;
        // A maximum of 0 is accepted, and only negative values are rejected.
        if (maximumSize < 0) {
            throw new IllegalArgumentException("maximumSize must be > 0");
        }
    }

    @Override
    protected void purgeExpiredEntries() {
        // The purge runs only when the size exceeds the maximum. For example, with maximum 100 and
        // batch 5, a set holding 101 elements drops 5, leaving 96.
        if (decoratedSet.size() > maximumSize) {
            final Iterator<DatedEntry> iter = accessTimes.iterator();
            for (int numRemoved = 0; iter.hasNext() && (numRemoved < purgeBatchSize); numRemoved++) {
                DatedEntry entry = iter.next();
                // The access list, the element index and the decorated set are trimmed together so
                // the three stay consistent.
                iter.remove();
                keyToDatedEntryElementMap.remove(entry.getValue());
                decoratedSet.remove(entry.getValue());
            }
        }
    }
}
