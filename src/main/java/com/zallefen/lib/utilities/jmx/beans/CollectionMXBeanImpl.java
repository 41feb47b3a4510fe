/*
 * Reports the live size of a collection it was given, paired with its JMX path. The collection is
 * held by reference, so each getSize call reads the size at that moment.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

import java.util.Collection;

public class CollectionMXBeanImpl implements JMXResource, SizeMXBean {
    private Collection<?> collection;
    private JMXPath path;

    public CollectionMXBeanImpl(
        Collection<?> collection,
        JMXPath path
    ) {
        this.collection = collection;
        this.path = path;
    }

    @Override
    public int getSize() {
        return this.collection.size();
    }

    @Override
    public JMXPath getJMXPath() {
        return this.path;
    }
}
