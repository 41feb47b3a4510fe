package com.zallefen.lib.utilities.collections;

import com.zallefen.lib.utilities.Utility;

import java.io.Serializable;

/**
 * Comparable Pair of two comparable elements, ordered by element a and then by element b
 */
public class Pair<TypeA extends Comparable<TypeA>, TypeB extends Comparable<TypeB>> extends SimplePair<TypeA, TypeB> implements Comparable<Pair<TypeA, TypeB>>, Serializable {

    public Pair(TypeA elementA, TypeB elementB) {
        super(elementA, elementB);
    }

    /**
     * Returns true if the other object is a Pair and both elements are equal
     */
    @Override
    public boolean equals(Object object) {
        try {
            // A non-Pair argument makes the cast throw ClassCastException, which turns into false.
            // A null argument reaches compareTo, which returns 1, so that is false too.
            return compareTo((Pair) object) == 0;
        } catch (ClassCastException ex) {
            return false;
        }
    }

    @Override
    public int compareTo(Pair<TypeA, TypeB> object) {
        if (object == null) {
            return 1;
        }

        // Orders by A first and then by B, with null elements sorting first.
        int comparisonA = Utility.nullSafeCompareToNullsFirst(getA(), object.getA());
        if (comparisonA != 0) {
            return comparisonA;
        }

        return Utility.nullSafeCompareToNullsFirst(getB(), object.getB());
    }
}
