/*
 * Keeps the parent map's time-based expiration but exempts a caller-supplied set of keys, so those
 * entries stay until explicitly removed.
 */
package com.zallefen.lib.utilities.collections;

import java.util.Map;
import java.util.Set;

public class TimeBasedExpirationMapWithImmortals<K, V> extends
		TimeBasedExpirationMap<K, V> {

	private final Set<K> immortalKeys;

	public TimeBasedExpirationMapWithImmortals(long expirationTimeInMillis,
			Set<K> immortalKeys) {
		super(expirationTimeInMillis);
		this.immortalKeys = immortalKeys;
	}
	 
	public TimeBasedExpirationMapWithImmortals(Map<K, V> mapToDecorate,
			long expirationTimeInMillis, Set<K> immortalKeys) {
		super(mapToDecorate, expirationTimeInMillis);
		this.immortalKeys= immortalKeys;
	}

	@Override
	protected void clearExpiredEntry(Object key) {
		// Every expiry path, including periodic purges, reaches this hook; immortalKeys must be
		// non-null.
		if (!immortalKeys.contains(key)) {
			super.clearExpiredEntry(key);
		}
	}

}
