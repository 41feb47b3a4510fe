package com.zallefen.lib.utilities.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Utility class for managing Lists.
 */
public class ListUtility {

    /**
     * Creates a List of the given objects
     *
     * @param objects Object(s) to be added to a List
     * @return ArrayList
     */
    @SafeVarargs
    public static <T> List<T> createList(T... objects) {
        // The varargs are copied into a new ArrayList, so the result can grow and shrink.
        List<T> list = new ArrayList<>();
        Collections.addAll(list, objects);
        return list;
    }

    public static <T> List<T> getListCopy(List<T> listToCopy) {
        if (listToCopy == null) {
            // A null input gives an immutable empty list, while any other input gives a mutable
            // copy.
            return Collections.emptyList();
        } else {
            return new ArrayList<>(listToCopy);
        }
    }

    public static <T> void addToList(List<T> listToAddTo, List<T> listToAdd) {
        // Does nothing if either list is null.
        if ((null == listToAddTo) || (null == listToAdd)) {
            return;
        }
        listToAddTo.addAll(listToAdd);
    }
}
