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
        // An expired element is removed, and null tells that there is no element to return.
        final K key = decoratedList.get(idx);
        if(clearIfExpired(key)) {
            return null;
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
