/*
 * Checks the collection helpers: comparing collections by membership or by a MatchEvaluator,
 * first-match search and removal, lists and maps nested in maps, list copying, cross-product
 * permutations, and Pair ordering, equality and serialization. Word matches on its first character
 * only, which lets the evaluator-based comparisons differ from plain equality.
 */
package com.zallefen.lib.utilities.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

public class CollectionHelpersTest {

    /** Matches on the first letter only. */
    private static class Word implements MatchEvaluator<Word> {
        final String text;

        Word(String text) {
            this.text = text;
        }

        public boolean doesItemMatch(Word other) {
            // An empty text would throw here; every Word in these tests has at least one
            // character.
            return text.charAt(0) == other.text.charAt(0);
        }
    }

    @Test
    public void comparesCollectionsByMembershipOrByMatchEvaluator() {
        // Comparison is by membership: the duplicate 1 and the order are ignored.
        assertTrue(CollectionUtility.areCollectionsEqual(Arrays.asList(1, 1, 2), Arrays.asList(2, 1)));
        // null is never equal, not even to an empty collection.
        assertFalse(CollectionUtility.areCollectionsEqual(null, Collections.emptyList()));
        assertEquals(Arrays.asList(3), CollectionUtility.getItemsOnlyInSecondCollection(Arrays.asList(1, 2), Arrays.asList(2, 3)));
        assertEquals(Arrays.asList(1), CollectionUtility.getItemsOnlyInFirstCollection(Arrays.asList(1, 2), Arrays.asList(2, 3)));

        List<Word> first = Arrays.asList(new Word("apple"), new Word("bear"));
        List<Word> second = Arrays.asList(new Word("axe"), new Word("cat"));
        // "apple" matches "axe" on its first letter, so only "cat" is left unmatched in the second
        // list.
        assertEquals("cat", CollectionUtility.getItemsOnlyInSecondCollectionUsingMatchEvaluator(first, second).get(0).text);
        assertEquals("bear", CollectionUtility.getItemsOnlyInFirstCollectionUsingMatchEvaluator(first, second).get(0).text);
        // "bee" matches "bear" and "ant" matches "apple", so every item on each side has a
        // partner.
        assertTrue(CollectionUtility.areCollectionsEqualUsingMatchEvaluator(first, Arrays.asList(new Word("bee"), new Word("ant"))));

        List<String> words = new ArrayList<String>(Arrays.asList("one", "two", "three"));
        assertEquals("two", CollectionUtility.getFirstMatch(words, w -> w.startsWith("t")));
        // Only the first match, "two", is removed; "three" stays.
        assertTrue(CollectionUtility.removeFirstMatch(words, w -> w.startsWith("t")));
        assertEquals(Arrays.asList("one", "three"), words);
        // Keys come from the function, so "one" maps to 3 and "three" maps to 5.
        assertEquals("three", CollectionUtility.collectionToMap(words, String::length).get(5));
    }

    @Test
    public void keepsListsAndMapsInsideMaps() {
        Map<String, List<Integer>> lists = new HashMap<String, List<Integer>>();
        MapUtility.addToList(lists, "k", 1, 2);
        // Removing the last items leaves an empty list under "k", so areListsAllEmpty is true
        // while the key remains until removeEntriesForEmptyLists drops it.
        MapUtility.removeFromList(lists, "k", 1, 2);
        assertTrue(MapUtility.areListsAllEmpty(lists));
        MapUtility.removeEntriesForEmptyLists(lists);
        assertTrue(lists.isEmpty());

        Map<String, Map<String, Integer>> nested = new HashMap<String, Map<String, Integer>>();
        MapUtility.addToMap(nested, "outer", "inner", 7);
        assertEquals(Integer.valueOf(7), MapUtility.getValue(nested, "outer", "inner"));
        assertEquals(Integer.valueOf(7), MapUtility.removeFromMap(nested, "outer", "inner"));
        // removeFromMap leaves the emptied inner map in place, which the fancy string shows as
        // outer={}.
        assertEquals("HashMap=[\n\touter={}]", MapUtility.getFancyToString(nested));

        List<Integer> copy = ListUtility.getListCopy(ListUtility.createList(1, 2));
        ListUtility.addToList(copy, Arrays.asList(3));
        assertEquals(Arrays.asList(1, 2, 3), copy);
    }

    @Test
    public void permutationsWalkTheCrossProduct() {
        List<String> pairs = new ArrayList<String>();
        // The first list is the outer loop and the second the inner, giving 1x, 1y, 2x, 2y.
        for (Permutation<String> permutation : new PermutationList<String>(Arrays.asList("1", "2"), Arrays.asList("x", "y"))) {
            pairs.add(permutation.getA() + permutation.getB());
        }
        assertEquals(Arrays.asList("1x", "1y", "2x", "2y"), pairs);
        // An empty second list means no permutations at all.
        assertFalse(new PermutationList<String>(Arrays.asList("1"), new ArrayList<String>()).iterator().hasNext());
        // Permutation has value-based equals and hashCode, so a new equal instance is found in the
        // set.
        assertTrue(new HashSet<Permutation<String>>(Arrays.asList(new Permutation<String>("1", "x"))).contains(new Permutation<String>("1", "x")));
    }

    @Test
    public void pairsOrderByAThenBWithNullsFirstAndSurviveSerialization() throws Exception {
        TreeSet<Pair<String, Integer>> pairs = new TreeSet<Pair<String, Integer>>(Arrays.asList(
                new Pair<String, Integer>("b", 1), new Pair<String, Integer>("a", 2),
                new Pair<String, Integer>("a", null), new Pair<String, Integer>(null, 9)));
        List<String> order = new ArrayList<String>();
        for (Pair<String, Integer> pair : pairs) {
            order.add(pair.getA() + pair.getB());
        }
        // Pairs sort by A and then by B, with null before any value in either position.
        assertEquals(Arrays.asList("null9", "anull", "a2", "b1"), order);
        // Two all-null pairs are equal.
        assertEquals(new Pair<String, Integer>(null, null), new Pair<String, Integer>(null, null));
        assertFalse(new Pair<String, Integer>("a", 1).equals("a"));
        // A different type or null is never equal.
        assertFalse(new Pair<String, Integer>("a", 1).equals(null));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Pair is serializable, and the copy read back equals the original.
        new ObjectOutputStream(bytes).writeObject(new Pair<String, Integer>("a", 1));
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(new Pair<String, Integer>("a", 1), read);
    }
}
