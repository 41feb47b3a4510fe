/*
 * Static comparators: a null-first compare handed to Commons Lang, and an order by string form for
 * sorted collections.
 */
package com.zallefen.lib.utilities;

import org.apache.commons.lang3.ObjectUtils;

/**
 * General helpers.
 */
public class Utility {

	/**
	 * Compares two possibly null values; null sorts before any value and equals null.
	 */
	public static <T extends Comparable<T>> int nullSafeCompareToNullsFirst(T a, T b) {
		return ObjectUtils.compare(a, b);
	}

	/**
	 * Orders two values by their string forms. Unequal values with the same string form are told
	 * apart by identity hash, so that each keeps its own place in a sorted set.
	 */
	public static int compareByStringForm(Object a, Object b) {
		int stringCompare = a.toString().compareTo(b.toString());
		// Only equal strings from unequal objects reach the identity-hash tiebreak. A null
		// argument throws at its toString call.
		return stringCompare != 0 || a.equals(b) ? stringCompare
				: Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
	}
}
