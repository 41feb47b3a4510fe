/*
 * Lets an item decide whether another item counts as its match.
 */
package com.zallefen.lib.utilities.collections;

public interface MatchEvaluator<T> {
    boolean doesItemMatch(T otherItem);
}
