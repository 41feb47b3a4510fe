/*
 * An immutable node of a JMX path: a key, a value and a parent link that is null at the root. Its
 * equals and hashCode recurse up the whole parent chain.
 */
package com.zallefen.lib.utilities.jmx.path;

import java.util.Objects;

/**
 * A key=value element of a JMX path with an optional parent. Two paths with equal parents, keys
 * and values are equal, so a path built afresh finds what was stored under an equal one.
 */
public class StandardJMXPathImpl implements JMXPath {
    private final JMXPath parent;
    private final String key;
    private final String value;

    public StandardJMXPathImpl(JMXPath parent, String key, String value) {
        this.parent = parent;
        this.key = key;
        this.value = value;
    }

    public StandardJMXPathImpl(String key, String value) {
        this(null, key, value);
    }

    @Override
    public JMXPath getParent() {
        return parent;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only this class and its subclasses can be equal. Another JMXPath type with the same key,
        // value and parent is not.
        if (!(object instanceof StandardJMXPathImpl)) {
            return false;
        }
        StandardJMXPathImpl other = (StandardJMXPathImpl) object;
        // Objects.equals on the parents recurses up the chain until both sides reach null at the
        // root.
        return Objects.equals(parent, other.parent) && Objects.equals(key, other.key)
                && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(parent, key, value);
    }

    @Override
    public String toString() {
        return getObjectName();
    }
}
