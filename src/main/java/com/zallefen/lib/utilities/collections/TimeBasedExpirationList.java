package com.zallefen.lib.utilities.collections;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.TimedTrigger;

import java.util.concurrent.CopyOnWriteArrayList;

import org.joda.time.DateTime;

/**
 * List that removes elements based on a time-expiration criteria. An element is checked for expiry when it is read
 * through get; all elements are checked when the periodic purge trigger fires.
 * <p>
 * To get the raw element, use getByIndex instead of get.
 */
public class TimeBasedExpirationList<K> extends AbstractExpirationList<K> {

    private long expirationTimeInMillis;

    private TimedTrigger purgeTrigger;

    public TimeBasedExpirationList(long expirationTimeInMillis) {
        this(new CopyOnWriteArrayList<>(), expirationTimeInMillis);
    }

    public TimeBasedExpirationList(CopyOnWriteArrayList<K> listToDecorate, long expirationTimeInMillis) {
        super(listToDecorate);
        this.expirationTimeInMillis = expirationTimeInMillis;
        // Purge every two expiration periods, bounded between 1 and 60 minutes
        int purgeTriggerInMinutes = (int)(expirationTimeInMillis * 2.0 / JavaDateTimeUtils.MILLISECONDS_PER_MINUTE);
        if (purgeTriggerInMinutes <= 0) {
            purgeTriggerInMinutes = 1;
        }
        if (purgeTriggerInMinutes > 60) {
            purgeTriggerInMinutes = 60;
        }
        purgeTrigger = new TimedTrigger(purgeTriggerInMinutes);
    }

    /**
     * Returns the element at the index without checking it for expiry
     *
     * @param index Index of the element
     * @return The element
     */
    public K getByIndex(int index) {
        // Reads the decorated list directly, with no expiry check.
        return decoratedList.get(index);
    }

    @Override
    public boolean contains(Object obj) {
        return super.contains(obj);
    }

    @Override
    public K get(int idx) {
        final K key = decoratedList.get(idx);
        // Only the element at idx is checked. An expired one is removed, and null tells that
        // there is no element to return.
        if (clearIfExpired(key)) {
            return null;
        }
        return super.get(idx);
    }

    /**
     * Removes a tracked element that has expired, and tells whether it did.
     */
    protected boolean clearIfExpired(K key) {
        if (keyToDatedKeyElementMap.containsKey(key)) {
            clearExpiredEntry(key);
            return !keyToDatedKeyElementMap.containsKey(key);
        }
        return false;
    }

    /**
     * An element with no dated key is removed outright. Expiry needs an age strictly greater than
     * the limit. For example, with a 1000 ms limit, an age of 1000 ms is kept and 1001 ms is
     * removed.
     */
    protected void clearExpiredEntry(Object key) {
        final DatedKey datedKey = keyToDatedKeyElementMap.get(key);
        if (datedKey != null) {
            DateTime keyDateTime = datedKey.getDateTime();
            long keyTime = keyDateTime.getMillis();
            long currentTime = JavaDateTimeUtils.nowJoda().getMillis();
            if ((currentTime - keyTime) > expirationTimeInMillis) {
                super.remove(key);
            }
        } else {
            super.remove(key);
        }
    }

    @Override
    protected void purgeExpiredEntries() {
        // The full scan runs only when the purge trigger fires, not on every call.
        if (purgeTrigger.checkTrigger()) {
            keyToDatedKeyElementMap.keySet().forEach(this::clearExpiredEntry);
        }
    }
}
