/*
 * Holds a size that the owner pushes with setSize, unlike the collection and map beans, which read
 * the size live. It is 0 until first set.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

public class SizeMXBeanImpl implements SizeMXBean, JMXResource {
    private final JMXPath jmxPath;

    public SizeMXBeanImpl(JMXPath jmxPath) {
        this.jmxPath = jmxPath;
    }
    private int size = 0;

    public void setSize(int value) {
        size = value;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public JMXPath getJMXPath() {
        return jmxPath;
    }
}
