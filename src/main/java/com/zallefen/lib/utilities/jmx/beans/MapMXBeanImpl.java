/*
 * Reports the live size of a map it holds by reference, paired with its JMX path, so each getSize
 * call reflects the map's current entry count.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

import java.util.Map;

public class MapMXBeanImpl implements JMXResource, SizeMXBean {
    private Map<?, ?> map;
    private JMXPath path;

    public MapMXBeanImpl(
        Map<?, ?> map,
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
