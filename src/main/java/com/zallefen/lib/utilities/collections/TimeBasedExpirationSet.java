/*
 * Wraps a set so that each element expires a fixed time after the moment recorded for it in the
 * inherited keyToDatedEntryElementMap. Single-element operations check and drop just that element
 * first, size sweeps every element, and the periodic purge hook sweeps only when a TimedTrigger
 * fires, limiting full scans on busy sets.
 */
package com.zallefen.lib.utilities.collections;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.TimedTrigger;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import org.joda.time.DateTime;

public class TimeBasedExpirationSet<E extends Serializable> extends
        AbstractExpirationSet<E> implements
        Serializable {

    private long expirationTimeInMillis = 0;

    private TimedTrigger purgeTrigger;

    public TimeBasedExpirationSet(long expirationTimeInMillis) {
        this(new LinkedHashSet<>(), expirationTimeInMillis);
    }

    public TimeBasedExpirationSet(Set<E> setToDecorate,
            long expirationTimeInMillis) {
        super(setToDecorate);
        this.expirationTimeInMillis = expirationTimeInMillis;
        // ensure a trigger window of at least 1 minute
        int purgeTimeInMinutes = (int) (expirationTimeInMillis * 2.0 / JavaDateTimeUtils.MILLISECONDS_PER_MINUTE);
        if (purgeTimeInMinutes <= 0) {
            purgeTimeInMinutes = 1;
        }
        // cap the trigger window at 1 hour
        if (purgeTimeInMinutes > 60) {
            purgeTimeInMinutes = 60;
        }
        purgeTrigger = new TimedTrigger(purgeTimeInMinutes);
    }

    @Override
    public boolean contains(Object value) {
        if (value != null) {
            if (keyToDatedEntryElementMap.containsKey(value)) {
                // Expiring first means an element whose time has passed reports false instead of
                // lingering until the next sweep.
                clearExpiredEntry(value);
            }
            return super.contains(value);
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean remove(Object key) {
        if (key != null) {
            if (keyToDatedEntryElementMap.containsKey(key)) {
                clearExpiredEntry(key);
            }
            return super.remove(key);
        }

        return false;
    }

    @Override
    public boolean add(E value) {
        if (value == null) {
            throw new IllegalArgumentException("null values are not permitted");
        }
        // An expired copy is dropped before the add, so the parent sees the element as absent.
        if (keyToDatedEntryElementMap.containsKey(value)) {
            clearExpiredEntry(value);
        }
        return super.add(value);

    }

    @Override
    public int size() {
        // Sweeps every element on each call so the count excludes expired ones; cost grows with
        // the set's size.
        hardPurge();
        return super.size();
    }

    protected void clearExpiredEntry(Object key) {
        AbstractExpirationSet<E>.DatedEntry datedEntry = keyToDatedEntryElementMap
                .get(key);
        if (datedEntry != null) {
            DateTime keyDateTime = datedEntry.getDateTime();
            long keyTime = keyDateTime.getMillis();
            long currentTime = JavaDateTimeUtils.nowJoda().getMillis();
            // Age must strictly exceed the lifetime; an element exactly expirationTimeInMillis old
            // survives.
            if (currentTime - keyTime > expirationTimeInMillis) {
                super.remove(key);
            }
        }
    }

    @Override
    protected void purgeExpiredEntries() {
        // Between trigger firings, expired elements stay until they are touched or the set is
        // counted.
        if (purgeTrigger.checkTrigger()) {
            hardPurge();
        }
    }

    private void hardPurge() {
        // force removal of expired entries
        for (E key : keyToDatedEntryElementMap.keySet()) {
            clearExpiredEntry(key);
        }
    }
}
