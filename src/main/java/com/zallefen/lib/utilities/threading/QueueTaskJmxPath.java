package com.zallefen.lib.utilities.threading;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.StandardJMXPathImpl;

public class QueueTaskJmxPath {
    /**
     * Root JMX path with no parent; QueueTask and SingleMessageQueueTask build default per-thread
     * paths under it.
     */
    public static final JMXPath QUEUE_TASK = new StandardJMXPathImpl(null, "processName", "QueueTask");

}
