package com.zallefen.lib.utilities.collections;

import java.util.Objects;

/**
 * Permutation Class.
 */
public class Permutation<E> {

    /** Element A. */
    private E elementA;

    /** Element B. */
    private E elementB;

    /**
     * Constructs a Permutation.
     * @param elementA Element A
     * @param elementB Element B
     */
    public Permutation(E elementA, E elementB) {
        this.elementA = elementA;
        this.elementB = elementB;
    }

    /**
     * Returns Element A.
     * @return Element A
     */
    public E getA() {
        return elementA;
    }

    /**
     * Returns Element B.
     * @return Element B
     */
    public E getB() {
        return elementB;
    }

    @Override
    public boolean equals(Object object) {
        if ((object == null) || !(object instanceof Permutation)) {
            return false;
        }
        // Elements are compared position by position, so (a, b) does not equal (b, a).
        return (object == this) || (Objects.equals(((Permutation<?>)object).getA(), getA()) && Objects.equals(((Permutation<?>)object).getB(), getB()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(elementA, elementB);
    }
}
