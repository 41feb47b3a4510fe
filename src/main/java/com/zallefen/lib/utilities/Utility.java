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
}
