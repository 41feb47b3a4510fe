/*
 * Helpers for maps whose values are lists, sets or inner maps, all changing the caller's map in
 * place. Adding creates the missing inner container on first use. Removing leaves an emptied
 * container in the map, so removeEntriesForEmptyLists is the step that drops such entries. A null
 * outer map throws NullPointerException on the first map call.
 */
package com.zallefen.lib.utilities.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapUtility {

    /**
     * Duplicates are kept and order follows the arguments. For example, addToList(m, "a", 1, 2) on
     * an empty map gives {a=[1, 2]}, and a second call with 1 gives {a=[1, 2, 1]}.
     */
    public static <K, V> void addToList(Map<K, List<V>> map, K key, V... objectsToAdd) {
        List<V> list = map.get(key);
        if (null == list) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        Collections.addAll(list, objectsToAdd);
    }

    /**
     * Unlike addToList, duplicates collapse because the values live in a HashSet.
     */
    public static <K, V> void addToSet(Map<K, Set<V>> map, K key, V... objectsToAdd) {
        Set<V> set = map.get(key);
        if (null == set) {
            set = new HashSet<>();
            map.put(key, set);
        }
        Collections.addAll(set, objectsToAdd);
    }

    public static <K, V> void removeFromList(Map<K, List<V>> map, K key, V... objectsToRemove) {
        // Null keys are ignored
        if (null != key) {
            List<V> list = map.get(key);
            if (null != list) {
                // List.remove(Object) drops only the first equal element, so each argument removes
                // at most one occurrence; with [1, 2, 1], removing 1 leaves [2, 1].
                for (V objectToRemove : objectsToRemove) {
                    list.remove(objectToRemove);
                }
            }
        }
    }

    public static <K, V> boolean areListsAllEmpty(Map<K, List<V>> map) {
        for (Map.Entry<K, List<V>> entry : map.entrySet()) {
            List<V> list = entry.getValue();
            // A null list counts as empty, and an empty map returns true.
            if ((null != list) && (list.size() > 0)) {
                return false;
            }
        }
        return true;
    }

    public static <K, V> boolean isListEmpty(Map<K, List<V>> map, K key) {
        List<V> list = map.get(key);
        // An absent key, a null value and an empty list all count as empty.
        return ((null == list) || (0 == list.size()));
    }

    /**
     * Removes the entries of a map list whose lists are null or empty.
     */
    public static <K, V> void removeEntriesForEmptyLists(Map<K, List<V>> map) {
        // Keys are gathered first and removed in a second pass, because removing from the map
        // while iterating its entrySet with for-each risks ConcurrentModificationException.
        List<K> keysToRemove = new ArrayList<>();
        for (Map.Entry<K, List<V>> entry : map.entrySet()) {
            K key = entry.getKey();
            if (isListEmpty(map, key)) {
                keysToRemove.add(key);
            }
        }

        for (K key : keysToRemove) {
            map.remove(key);
        }
    }

    /**
     * Adds to a double-nested Map, making sure the internal map is created if it doesn't exist.  No error checking
     * for null keys or anything like that is done.
     */
    public static <T, K, V> void addToMap(Map<T, Map<K, V>> map, T outerMapKey, K innerMapKey, V value) {
        Map<K, V> mapForKey = map.get(outerMapKey);
        if (null == mapForKey) {
            // The inner map is always a HashMap, whatever type the outer map is.
            mapForKey = new HashMap<>();
            map.put(outerMapKey, mapForKey);
        }
        mapForKey.put(innerMapKey, value);
    }

    /**
     * Removes from a double-nested Map.  Will return the removed value or null.
     */
    public static <T, K, V> V removeFromMap(Map<T, Map<K, V>> map, T outerMapKey, K innerMapKey) {
        V existingValue = null;
        Map<K, V> mapForKey = map.get(outerMapKey);
        if (null != mapForKey) {
            // An inner map that becomes empty stays under its outer key.
            existingValue = mapForKey.remove(innerMapKey);
        }
        return existingValue;
    }

    /**
     * Returns a Value from a double-nested Map.  If it doesn't exist, null is returned.
     */
    public static <T, K, V> V getValue(Map<T, Map<K, V>> map, T outerMapKey, K innerMapKey) {
        V existingValue = null;
        Map<K, V> mapForKey = map.get(outerMapKey);
        if (null != mapForKey) {
            existingValue = mapForKey.get(innerMapKey);
        }
        return existingValue;
    }

    public static String getFancyToString(Map<?, ?> map) {
        if (map == null) {
            return "null";
        }
        StringBuilder stringBuilder = new StringBuilder(map.getClass().getSimpleName()).append("=[");
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Each entry goes on its own tab-indented line, so a HashMap holding a=1 prints as
            // "HashMap=[", newline, tab, "a=1]".
            stringBuilder.append("\n\t").append(entry.getKey()).append("=").append(entry.getValue());
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
