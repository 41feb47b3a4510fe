package com.zallefen.lib.utilities.collections;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * List that clears expired entries when they are accessed through get, contains or size.
 */

public class StaticTimeBasedExpirationList<K> extends TimeBasedExpirationList<K>{

    public StaticTimeBasedExpirationList(long expirationTimeInMillis) {
        this(new CopyOnWriteArrayList<K>(), expirationTimeInMillis);
    }

    public StaticTimeBasedExpirationList(CopyOnWriteArrayList<K> listToDecorate, long expirationTimeInMillis) {
        super(listToDecorate, expirationTimeInMillis);
    }

    @Override
    public K get(int idx) {
        // Removing an expired element shifts the later ones, so idx may then point at the next
        // element or fall out of range.
        final K key = decoratedList.get(idx);
        if(keyToDatedKeyElementMap.containsKey(key)) {
            clearExpiredEntry(key);
        }
        purgeExpiredEntries();
        return get(idx, false);
    }

    @Override
    public boolean contains(Object key) {
        // Only the queried element is checked for expiry.
        if(keyToDatedKeyElementMap.containsKey(key)) {
            super.clearExpiredEntry(key);
        }
        return super.contains(key);
    }

    @Override
    public int size() {
        // Every tracked element is checked, so the returned count leaves out expired ones.
        for(K key: keyToDatedKeyElementMap.keySet()) {
            clearExpiredEntry(key);
        }
        return super.size();
    }

}
