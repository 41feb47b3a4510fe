/*
 * Reports the live size of a Guava Multimap, paired with its JMX path. Multimap.size counts
 * key-value pairs, so a key with three values adds three.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.google.common.collect.Multimap;
import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

public class MultimapMXBeanImpl implements JMXResource, SizeMXBean {
    private Multimap<?, ?> map;
    private JMXPath path;

    public MultimapMXBeanImpl(
        Multimap<?, ?> map,
        JMXPath path
    ) {
        this.map = map;
        this.path = path;
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public JMXPath getJMXPath() {
        return this.path;
    }
}
