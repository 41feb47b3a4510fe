/*
 * An immutable pair whose equality and hash come from both elements, so pairs can serve as map
 * keys or set members. Either element may be null, because Objects.equals and Objects.hash accept
 * null.
 */
package com.zallefen.lib.utilities.collections;

import java.io.Serializable;
import java.util.Objects;

/**
 * Pair of two elements of any type.
 */
public class SimplePair<TypeA, TypeB> implements Serializable {

    private final TypeA elementA;
    private final TypeB elementB;

    public SimplePair(TypeA elementA, TypeB elementB) {
        this.elementA = elementA;
        this.elementB = elementB;
    }

    public TypeA getA() {
        return elementA;
    }

    public TypeB getB() {
        return elementB;
    }

    @Override
    public boolean equals(Object object) {
        // The instanceof check ignores type arguments, so two pairs with equal elements are equal
        // whatever generic types they were declared with.
        if (!(object instanceof SimplePair)) {
            return false;
        }
        SimplePair<?, ?> other = (SimplePair<?, ?>) object;
        return Objects.equals(elementA, other.elementA) && Objects.equals(elementB, other.elementB);
    }

    @Override
    public int hashCode() {
        return Objects.hash(elementA, elementB);
    }

    @Override
    public String toString() {
        return "(" + elementA + ", " + elementB + ")";
    }
}
