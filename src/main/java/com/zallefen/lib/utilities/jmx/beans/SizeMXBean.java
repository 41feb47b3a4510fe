/*
 * A single read-only size attribute, shared by the collection, map and multimap beans.
 */
package com.zallefen.lib.utilities.jmx.beans;

public interface SizeMXBean {
    public int getSize();
}
