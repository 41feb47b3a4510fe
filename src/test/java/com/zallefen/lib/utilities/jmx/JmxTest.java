/*
 * Exercises JMX path naming and the library's beans through the JVM-wide platform MBean server,
 * reading attributes by the ObjectName that JMXUtility derives from each path. The server is
 * shared by the whole JVM, so every test uses its own path names and unregisters what it
 * registered. ExecutionTimeProcessor samples are published only once start is called, while the
 * other beans are registered, read and unregistered one at a time through read.
 */
package com.zallefen.lib.utilities.jmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zallefen.lib.utilities.jmx.beans.CollectionMXBeanImpl;
import com.zallefen.lib.utilities.jmx.beans.DataUpdateMXBeanImpl;
import com.zallefen.lib.utilities.jmx.beans.ExecutionTimeMXBean;
import com.zallefen.lib.utilities.jmx.beans.JMXSummaryStatistics;
import com.zallefen.lib.utilities.jmx.beans.LongStatisticMXBean;
import com.zallefen.lib.utilities.jmx.beans.MapMXBeanImpl;
import com.zallefen.lib.utilities.jmx.beans.MultimapMXBeanImpl;
import com.zallefen.lib.utilities.jmx.beans.RegisterCountMXBeanImpl;
import com.zallefen.lib.utilities.jmx.beans.SizeMXBeanImpl;
import com.zallefen.lib.utilities.jmx.beans.StatisticMXBeanImpl;
import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;
import com.zallefen.lib.utilities.jmx.path.StandardJMXPathImpl;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Collections;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

public class JmxTest {

    private static final MBeanServer SERVER = ManagementFactory.getPlatformMBeanServer();
    private static final JMXPathFactory FACTORY = new StandardJmxPathFactory();

    @Test
    public void pathsGiveObjectDottedAndSlashedNames() {
        // A path built on a parent appends its own key and value after the parent's pairs.
        JMXPath path = FACTORY.createJmxPath(FACTORY.createJmxPath("type", "A"), "name", "B");
        assertEquals(JMXPath.BASE_PATH + ":type=A,name=B", path.getObjectName());
        assertEquals("A.B", path.getDottedPath());
        assertEquals("A/B", path.getSlashedPath());
        // Paths compare and hash by value, so a separately built path with the same pairs is
        // equal.
        assertEquals(new StandardJMXPathImpl(new StandardJMXPathImpl("type", "A"), "name", "B"), path);
        assertEquals(new StandardJMXPathImpl(new StandardJMXPathImpl("type", "A"), "name", "B").hashCode(), path.hashCode());
        // The same last pair without the parent makes a different path.
        assertFalse(path.equals(FACTORY.createJmxPath("name", "B")));

        // The new parent's pair goes first, ahead of the path's own pairs.
        JMXPath reparented = FACTORY.generateNewPathWithParent(FACTORY.createJmxPath("process", "P"), path);
        assertEquals(JMXPath.BASE_PATH + ":process=P,type=A,name=B", reparented.getObjectName());
        assertEquals(JMXPath.BASE_PATH + ":type=A,name=B", path.getObjectName());
    }

    /** The beans keep one sample a millisecond. */
    private static void nextMillisecond() {
        long now = System.currentTimeMillis();
        // Spins until the millisecond clock ticks, so the next addSample lands in a new
        // millisecond.
        while (System.currentTimeMillis() == now) {
            Thread.yield();
        }
    }

    @Test
    public void theProcessorPublishesItsSamplesOnStart() throws Exception {
        JMXPath parent = FACTORY.createJmxPath("processor", "published");
        ExecutionTimeProcessor processor = new ExecutionTimeProcessor(parent);
        JMXPath sample = FACTORY.createJmxPath(parent, "sample", "work");
        processor.addSample("work", 5);
        nextMillisecond();
        processor.addSample("work", 7);
        // Samples taken before start are kept, but nothing is registered yet.
        assertFalse(JMXUtility.isJMXResourceRegistered(sample));

        processor.start();
        nextMillisecond();
        processor.addSample("work", 3);

        ObjectName name = JMXUtility.getObjectName(sample);
        // Count includes the two samples from before start: 3 in all, a total of 5+7+3=15, a
        // minimum of 3 and a maximum of 7. Count is an Integer attribute and the times are Longs,
        // so the expected values are boxed to match.
        assertEquals(3, SERVER.getAttribute(name, "Count"));
        assertEquals(15L, SERVER.getAttribute(name, "TotalTimeMicroseconds"));
        assertEquals(3L, SERVER.getAttribute(name, "MinTimeMicroseconds"));
        assertEquals(7L, SERVER.getAttribute(name, "MaxTimeMicroseconds"));

        ExecutionTimeMXBean found = JMXUtility.getExecutionTimeMXBean(sample);
        assertEquals(3, found.getCount());
        JMXUtility.unregisterExecutionTimeMXBean(found);
        assertFalse(JMXUtility.isJMXResourceRegistered(sample));
        processor.stop();
    }

    @Test
    public void trackedTimesArePerThread() throws Exception {
        JMXPath parent = FACTORY.createJmxPath("processor", "tracked");
        final ExecutionTimeProcessor processor = new ExecutionTimeProcessor(parent);
        processor.start();
        processor.startTracking("call");
        Thread other = new Thread(new Runnable() {
            public void run() {
                // Tracking was started on the main thread, so this call from another thread
                // records no sample and registers nothing.
                processor.addSample("call");
            }
        });
        other.start();
        other.join();
        ObjectName name = JMXUtility.getObjectName(FACTORY.createJmxPath(parent, "sample", "call"));
        assertFalse(SERVER.isRegistered(name));

        // The thread that called startTracking now adds the sample, which registers the bean with
        // a count of 1.
        processor.addSample("call");

        assertEquals(1, SERVER.getAttribute(name, "Count"));
        processor.stop();
    }

    /**
     * Registers, reads and unregisters, so each bean leaves the shared server as it found it.
     */
    private static Object read(JMXResource bean, String attribute) throws Exception {
        JMXUtility.registerJMXResource(bean);
        assertTrue(JMXUtility.isJMXResourceRegistered(bean));
        Object value = SERVER.getAttribute(JMXUtility.getObjectName(bean), attribute);
        JMXUtility.unregisterJMXResource(bean);
        assertFalse(JMXUtility.isJMXResourceRegistered(bean));
        return value;
    }

    private static JMXPath path(String name) {
        // Every bean sits under type=beans with its own name, so no two reads share an ObjectName.
        return FACTORY.createJmxPath(FACTORY.createJmxPath("type", "beans"), "name", name);
    }

    @Test
    public void theBeansAreReadThroughTheMBeanServer() throws Exception {
        SizeMXBeanImpl size = new SizeMXBeanImpl(path("size"));
        size.setSize(4);
        assertEquals(4, read(size, "Size"));
        assertEquals(2, read(new CollectionMXBeanImpl(Arrays.asList(1, 2), path("collection")), "Size"));
        assertEquals(1, read(new MapMXBeanImpl(Collections.singletonMap("k", "v"), path("map")), "Size"));
        Multimap<String, String> multimap = ArrayListMultimap.create();
        multimap.put("k", "a");
        multimap.put("k", "b");
        // Counts values, not keys: one key with two values gives 2.
        assertEquals(2, read(new MultimapMXBeanImpl(multimap, path("multimap")), "Size"));

        StatisticMXBeanImpl statistic = new StatisticMXBeanImpl(path("statistic"), 5);
        statistic.increment();
        statistic.increment(3);
        // Starts at 5, then adds 1 and 3, giving 9.
        assertEquals(9L, read(statistic, "Value"));
        assertEquals(42L, read(new LongStatisticMXBean(path("long"), new LongStatisticMXBean.LongValueProvider() {
            public long getValue() {
                return 42;
            }
        }), "Value"));

        RegisterCountMXBeanImpl registerCount = new RegisterCountMXBeanImpl(path("registerCount"));
        registerCount.incrementRegistered();
        registerCount.incrementQueried();
        registerCount.incrementQueried();
        assertEquals(2, read(registerCount, "Queried"));

        JMXSummaryStatistics summary = new JMXSummaryStatistics(path("summary"));
        summary.addValue(2);
        summary.addValue(4);
        // The mean of 2 and 4 is exact, hence the zero tolerance.
        assertEquals(3.0, (Double) read(summary, "Mean"), 0.0);

        DataUpdateMXBeanImpl dataUpdate = new DataUpdateMXBeanImpl(path("dataUpdate"));
        dataUpdate.addDataUpdateEpochTime(1000L);
        assertEquals(1000L, read(dataUpdate, "LastUpdateEpochTimeMillis"));
        JMXUtility.registerJMXResource(dataUpdate);
        // read unregistered the bean, so it is registered again; null params and signature invoke
        // the no-argument reset.
        SERVER.invoke(JMXUtility.getObjectName(dataUpdate), "reset", null, null);
        assertEquals(0L, SERVER.getAttribute(JMXUtility.getObjectName(dataUpdate), "TotalCount"));
        // After reset the count is 0 and the time since the last update reads -1.
        assertEquals(-1L, SERVER.getAttribute(JMXUtility.getObjectName(dataUpdate), "MillisSinceLastUpdate"));
        JMXUtility.unregisterJMXResource(dataUpdate);
        // The path stays on the bean after it is unregistered.
        assertNotNull(dataUpdate.getJMXPath());
    }
}
