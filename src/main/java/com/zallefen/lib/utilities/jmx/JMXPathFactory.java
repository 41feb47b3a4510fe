package com.zallefen.lib.utilities.jmx;

import com.zallefen.lib.utilities.jmx.path.JMXPath;

/**
 * Interface for JMX path factories that create JMXPath instances.  
 * 
 */
public interface JMXPathFactory {
	/**
	 * Get a JMXPath with no parent
	 * @param key the key
	 * @param value the value
	 * @return a JMXPath
	 */
	JMXPath createJmxPath(String key, String value);

	/**
	 * creates a JMXPath with a parent
	 * @param parent the parent
	 * @param key the key
	 * @param value the value
	 * @return a JMXPath with a parent 
	 */
	JMXPath createJmxPath(JMXPath parent, String key, String value);

	/**
	 * Replace the parent of a JMXPath with a new parent
	 * @param newParent the new parent
	 * @param path the path to replace the parent with
	 * @return a JMXPath with the new parent
	 */
	JMXPath generateNewPathWithParent(JMXPath newParent, JMXPath path);
}
