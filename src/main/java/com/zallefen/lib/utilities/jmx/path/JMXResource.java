/*
 * Lets an object expose the JMXPath it is named under.
 */
package com.zallefen.lib.utilities.jmx.path;

public interface JMXResource {
    JMXPath getJMXPath();
}
