package com.zallefen.lib.utilities;

/**
 * General helpers.
 */
public class Utility {

	/**
	 * Compares two possibly null values; null sorts before any value and equals null.
	 */
	public static <T extends Comparable<T>> int nullSafeCompareToNullsFirst(T a, T b) {
		if (a == null) {
			return b == null ? 0 : -1;
		}
		if (b == null) {
			return 1;
		}
		return a.compareTo(b);
	}
}
