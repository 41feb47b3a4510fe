/*
 * Iterates every pairing of an element of listA with an element of listB, with listA as the outer
 * loop. For example, A=[x, y] and B=[1, 2] yield (x,1), (x,2), (y,1), (y,2). The lists are stored
 * as given, and each iterator keeps its own position.
 */
package com.zallefen.lib.utilities.collections;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Class for generating combinations from two lists
 */
public class PermutationList<E> implements Iterable<Permutation<E>> {

    private final List<E> listA;

    private final List<E> listB;

    public PermutationList(List<E> listA, List<E> listB) {
        this.listA = listA;
        this.listB = listB;
    }

    @Override
    public Iterator<Permutation<E>> iterator() {
        return new PermutationListIterator();
    }

    /**
     * Iterator for PermutationList.
     */
    public class PermutationListIterator implements Iterator<Permutation<E>> {

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Permutation<E> next() {
            // The first branch pairs the current A element with the remaining B elements; before
            // the first call no A element has been taken yet.
            if (iteratorB.hasNext() && ((currentA != null) || iteratorA.hasNext())) {
                if (currentA == null) {
                    currentA = iteratorA.next();
                }
                return new Permutation<>(currentA, iteratorB.next());
            } else if (iteratorA.hasNext() && (listB.size() > 0)) {
                iteratorB = listB.iterator();
                currentA = iteratorA.next();
                return new Permutation<>(currentA, iteratorB.next());
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public boolean hasNext() {
            // Mirrors the two branches of next, so hasNext is true exactly when next would return
            // a pair; an empty listB never has a next.
            return (iteratorB.hasNext() && ((currentA != null) || iteratorA.hasNext())) || (iteratorA.hasNext() && (listB.size() > 0));
        }

        /**
         * These are initialised when iterator() creates the object, so every new iterator starts
         * from the first pair.
         */
        private Iterator<E> iteratorA = listA.iterator();

        private Iterator<E> iteratorB = listB.iterator();

        private E currentA = null;
    }

}
