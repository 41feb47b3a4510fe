package com.zallefen.lib.utilities.collections;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.TimedTrigger;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;

/**
 * Map implementation with elements that expire when last accessed after a provided period of time.
 * 
 * @param <K>
 *            the key type
 * @param <V>
 *            the value type
 */
public class TimeBasedExpirationMap<K, V> extends AbstractExpirationMap<K, V>
		implements Serializable {

	/**
	 * Factory method. Use Instead of constructor.
	 * 
	 * @param expirationTimeInMillis
	 *            the lifetime of elements in the map
	 * @return the new map
	 */
	public static <X, Y> TimeBasedExpirationMap<X, Y> newMap(
			long expirationTimeInMillis) {
		return new TimeBasedExpirationMap<X, Y>(expirationTimeInMillis);
	}

	private long expirationTimeInMillis = 0;

	private TimedTrigger purgeTrigger;

	/**
	 * Constructor with default base map and a provided expiration time.
	 * 
	 * @param expirationTimeInMillis
	 *            the lifetime of elements in the map
	 */
	public TimeBasedExpirationMap(long expirationTimeInMillis) {
		this(new ConcurrentHashMap<>(), expirationTimeInMillis);
	}

	/**
	 * Constructor with a provided base map and expiration time
	 * 
	 * @param mapToDecorate
	 *            the base map
	 * @param expirationTimeInMillis
	 *            the lifetime of elements in the map
	 */
	public TimeBasedExpirationMap(Map<K, V> mapToDecorate,
			long expirationTimeInMillis) {
		super(mapToDecorate);
		this.expirationTimeInMillis = expirationTimeInMillis;
		// ensure a trigger window of at least 1 minute
		int purgeTriggerTimeInMinutes = (int) (expirationTimeInMillis * 2.0 / JavaDateTimeUtils.MILLISECONDS_PER_MINUTE);
		// The trigger period is twice the lifetime in whole minutes, truncated, then clamped to
		// 1..60. For example, 45,000 ms gives 1.5, truncated to 0 and raised to 1; 40 minutes
		// gives 80, capped at 60.
		if (purgeTriggerTimeInMinutes <= 0) {
			purgeTriggerTimeInMinutes = 1;
		}
		// cap the trigger window at 1 hour
		if (purgeTriggerTimeInMinutes > 60) {
			purgeTriggerTimeInMinutes = 60;
		}
		purgeTrigger = new TimedTrigger(purgeTriggerTimeInMinutes);
	}

	/**
	 * Get an element from the map without triggering an expiration refresh
	 * 
	 * @param key
	 *            the element's key
	 * @return the element
	 */
	public V getWithoutRefresh(Object key) {
		// Skips the expiry check, so this can return an entry past its lifetime until a later
		// check or sweep removes it.
		return super.get(key, false);
	}

	@Override
	public boolean containsKey(Object key) {
		// A null key is reported absent without consulting the base map.
		if (key != null) {
			clearExpiredEntry(key);
			return super.containsKey(key);
		}
		return false;
	}

	@Override
	public V get(Object key) {
		// Expiry is checked first so a stale entry is removed rather than returned.
		clearExpiredEntry(key);
		return super.get(key);
	}

	/**
	 * Removes the entry only when its stored time is strictly older than the lifetime. An entry
	 * exactly expirationTimeInMillis old survives. Synchronized on this map.
	 */
	protected synchronized void clearExpiredEntry(Object key) {
		AbstractExpirationMap<K, V>.DatedKey datedKey = keyToDatedKeyElementMap
				.get(key);
		if (datedKey != null) {
			DateTime keyDateTime = datedKey.getDateTime();
			long keyTime = keyDateTime.getMillis();
			long currentTime = JavaDateTimeUtils.nowJoda().getMillis();
			if (currentTime - keyTime > expirationTimeInMillis) {
				super.remove(key);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public V remove(Object key) {
		clearExpiredEntry(key);
		return super.remove(key);
	}

	@Override
	public V put(K key, V value) {
		// A NullPointerException from the check or the base map surfaces as
		// IllegalArgumentException. The default ConcurrentHashMap rejects null keys.
		try {
			clearExpiredEntry(key);
			return super.put(key, value);
		} catch (NullPointerException e) {
			throw new IllegalArgumentException("No null keys permitted", e);

		}
	}

	@Override
	public Collection<V> values() {
		// Every key is checked first so the returned collection holds no entries already expired
		// at call time.
		for (K key : keySet()) {
			clearExpiredEntry(key);
		}
		return super.values();
	}

	@Override
	protected synchronized void purgeExpiredEntries() {
		// A full sweep runs at most once per trigger period; other calls do nothing.
		if (purgeTrigger.checkTrigger()) {
			for (K key : keyToDatedKeyElementMap.keySet()) {
				clearExpiredEntry(key);
			}
		}

	}

}
