/*
 * Builds StandardJMXPathImpl paths from key/value pairs and can re-root an existing path chain
 * under a new parent.
 */
package com.zallefen.lib.utilities.jmx;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.StandardJMXPathImpl;

/**
 * Standard implementation of JMXPathFactory that returns versions of StandardJMXPathImpl.
 * 
 */
public class StandardJmxPathFactory implements JMXPathFactory {
	@Override
	public JMXPath createJmxPath(JMXPath parent, String key, String value) {
		return new StandardJMXPathImpl(parent, key, value);
	}

	@Override
	public JMXPath createJmxPath(String key, String value) {
		return new StandardJMXPathImpl(key, value);
	}

	@Override
	public JMXPath generateNewPathWithParent(JMXPath parent, JMXPath path) {
		// Only the root element gets the new parent. Each level above is rebuilt with its own key
		// and value, so chain a→b under parent P becomes P→a→b.
		if (path.getParent() == null) {
			return new StandardJMXPathImpl(parent, path.getKey(), path.getValue());
		}

		return new StandardJMXPathImpl(generateNewPathWithParent(parent, path.getParent()), path.getKey(), path.getValue());
	}
}
