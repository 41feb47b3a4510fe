package com.zallefen.lib.utilities.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

public class CollectionUtility {

    /**
     * Returns true if the two collections are equal, using the objects equals() method unless otherwise overridden
     * @param firstCollection First collection
     * @param secondCollection Second collection
     * @param <T> Object item type
     * @return True if they're equal, False otherwise. Two null collections are equal; a null and a non-null collection are not.
     */
    public static <T> boolean areCollectionsEqual(Collection<? extends T> firstCollection, Collection<? extends T> secondCollection) {
        // Two null collections are equal, and a null never equals a non-null one. Both the
        // non-null branches below iterate their arguments, so neither argument may be null there.
        if (firstCollection == null) {
            return secondCollection == null;
        } else {
            // Only membership is compared, so order and duplicate counts are ignored. For example,
            // [1, 1, 2] and [2, 1] compare equal.
            return (secondCollection != null)
                    && getItemsOnlyInFirstCollection(firstCollection, secondCollection).isEmpty()
                    && getItemsOnlyInSecondCollection(firstCollection, secondCollection).isEmpty();
        }
    }

    /**
     * Gets items that are only in the second collection and are not present in first collection.
     * @param firstCollection First collection
     * @param secondCollection Second collection
     * @param <T> Object item type
     * @return The items only present in the second collection.
     */
    public static <T> List<T> getItemsOnlyInSecondCollection(Collection<? extends T> firstCollection, Collection<? extends T> secondCollection) {
        // The result keeps the second collection's iteration order and its duplicates. Each item
        // costs one contains() call, which is linear for Lists, so this is O(n*m) on two Lists.
        List<T> addedItems = new ArrayList<>();
        for (T item : secondCollection) {
            if (!firstCollection.contains(item)) {
                addedItems.add(item);
            }
        }
        return addedItems;
    }

    /**
     * Gets items that are only in the first collection and are not present in second collection.
     * @param firstCollection First collection
     * @param secondCollection Second collection
     * @param <T> Object item type
     * @return The items only present in the first collection.
     */
    public static <T> List<T> getItemsOnlyInFirstCollection(Collection<? extends T> firstCollection, Collection<? extends T> secondCollection) {
        // Mirrors getItemsOnlyInSecondCollection with the roles swapped, and keeps the first
        // collection's order and duplicates.
        List<T> addedItems = new ArrayList<>();
        for (T item : firstCollection) {
            if (!secondCollection.contains(item)) {
                addedItems.add(item);
            }
        }
        return addedItems;
    }

    /**
     * Gets items that are only in the second collection and are not present in first collection. Null is treated as an empty list.
     * @param firstCollection First collection
     * @param secondCollection Second collection
     * @param <T> Object item type
     * @return The items only present in the second collection, which will be empty if both collections are null.
     */
    public static <T extends MatchEvaluator<T>> List<T> getItemsOnlyInSecondCollectionUsingMatchEvaluator(Collection<T> firstCollection, Collection<T> secondCollection) {
        List<T> addedItems = new ArrayList<>();
        if (secondCollection == null) {
            return addedItems;
        } else if (firstCollection == null) {
            addedItems.addAll(secondCollection);
            return addedItems;
        }
        // The copy lets matched items be removed without touching the caller's collection. Each
        // first-collection item can then pair with only one second-collection item, so duplicates
        // count. For example, first [x] and second [x, x] returns one x.
        List<T> firstCollectionCopy = new ArrayList<>(firstCollection);
        for (T item : secondCollection) {
            T matchingItem = null;
            for (T firstCollectionItem : firstCollectionCopy) {
                // doesItemMatch is called on the second-collection item, with the first-collection
                // item as its argument.
                if (item.doesItemMatch(firstCollectionItem)) {
                    matchingItem = firstCollectionItem;
                    break;
                }
            }
            if (matchingItem == null) {
                addedItems.add(item);
            } else {
                // Removing the matched item keeps it from pairing with a later item as well.
                firstCollectionCopy.remove(matchingItem);
            }
        }
        return addedItems;
    }

    /**
     * Gets items that are only in the first collection and are not present in second collection. Null is treated as an empty list.
     * @param firstCollection First collection
     * @param secondCollection Second collection
     * @param <T> Object item type
     * @return The items only present in the first collection, which will be empty if both collections are null.
     */
    public static <T extends MatchEvaluator<T>> List<T> getItemsOnlyInFirstCollectionUsingMatchEvaluator(Collection<T> firstCollection, Collection<T> secondCollection) {
        List<T> addedItems = new ArrayList<>();
        if (firstCollection == null) {
            return addedItems;
        } else if (secondCollection == null) {
            addedItems.addAll(firstCollection);
            return addedItems;
        }
        // Same pairing as getItemsOnlyInSecondCollectionUsingMatchEvaluator with the roles
        // swapped. Here doesItemMatch is called on the first-collection item.
        List<T> secondCollectionCopy = new ArrayList<>(secondCollection);
        for (T item : firstCollection) {
            T matchingItem = null;
            for (T secondCollectionItem : secondCollectionCopy) {
                if (item.doesItemMatch(secondCollectionItem)) {
                    matchingItem = secondCollectionItem;
                    break;
                }
            }
            if (matchingItem == null) {
                addedItems.add(item);
            } else {
                secondCollectionCopy.remove(matchingItem);
            }
        }
        return addedItems;
    }

    /**
     * Returns true if the two collections are equal, using a MatchEvaluator as the comparison method for the objects.
     * Note: This is done by iterating over every element in one collection for every element in the other. Needless to say,
     * this is a very inefficient computation, use sparingly if at all.
     * @param firstCollection First collection
     * @param secondCollection Second collection
     * @param <T> Object item type
     * @return True if they're equal, False otherwise. Two null collections are equal; a null and a non-null collection are not.
     */
    public static <T extends MatchEvaluator<T>> boolean areCollectionsEqualUsingMatchEvaluator(Collection<T> firstCollection, Collection<T> secondCollection) {
        if (firstCollection == null) {
            return secondCollection == null;
        } else {
            // Duplicates count here, unlike in areCollectionsEqual. [x, x] and [x] differ, because
            // one x is left over in the first check.
            return (secondCollection != null)
                    && getItemsOnlyInFirstCollectionUsingMatchEvaluator(firstCollection, secondCollection).isEmpty()
                    && getItemsOnlyInSecondCollectionUsingMatchEvaluator(firstCollection, secondCollection).isEmpty();
        }
    }

    /**
     * Converts a collection to a map. Null is treated as an empty collection.
     * @param values Items to convert
     * @param valueToKeyFunction The function to convert values to map keys
     * @param <K> Type of the keys
     * @param <V> Type of the values
     * @return The Map of keys and values, which is an empty Map if the Collection object is null.
     */
    public static <K, V> Map<K, V> collectionToMap(Collection<V> values, Function<V, K> valueToKeyFunction) {
        Map<K, V> resultMap = new HashMap<>();
        if (values == null) {
            return resultMap;
        }
        for (V value : values) {
            // When two values map to the same key, the later one in iteration order replaces the
            // earlier one.
            resultMap.put(valueToKeyFunction.apply(value), value);
        }
        return resultMap;
    }

    /**
     * Removes at most one element, the first in iteration order that passes the filter. The
     * collection's iterator must support remove().
     */
    public static <E> boolean removeFirstMatch(Collection<E> collection, Predicate<? super E> filter) {
        Objects.requireNonNull(collection);
        Objects.requireNonNull(filter);
        boolean removed = false;
        final Iterator<E> iter = collection.iterator();
        while (iter.hasNext()) {
            if (filter.test(iter.next())) {
                iter.remove();
                removed = true;
                break;
            }
        }
        return removed;
    }

    /**
     * Returns null when nothing matches, so a matching null element cannot be told apart from no
     * match.
     */
    public static <E> E getFirstMatch(Collection<E> collection, Predicate<? super E> filter) {
        Objects.requireNonNull(collection);
        Objects.requireNonNull(filter);
        final Iterator<E> iter = collection.iterator();
        while (iter.hasNext()) {
            E next = iter.next();
            if (filter.test(next)) {
                return next;
            }
        }
        return null;
    }

}
