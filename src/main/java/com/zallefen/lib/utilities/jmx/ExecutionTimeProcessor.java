package com.zallefen.lib.utilities.jmx;

import com.zallefen.lib.utilities.ExecutionTimeLogger;
import com.zallefen.lib.utilities.jmx.beans.ExecutionTimeMBeanImpl;
import com.zallefen.lib.utilities.jmx.beans.ExecutionTimeMXBean;
import com.zallefen.lib.utilities.jmx.beans.ExecutionTimeMXBeanImpl;
import com.zallefen.lib.utilities.jmx.path.JMXPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.osgi.framework.ServiceRegistration;

/**
 * Class that can track execution time and also log results via logging
 * The JMX records statistical info on calls while the logging 
 * does sampling.
 * 
 */
public class ExecutionTimeProcessor {
	/**
	 * The class Javadoc describes the roles: JMX keeps full statistics for every call, while the
	 * logger only samples.
	 */
	private static final Log log = LogFactory.getLog(ExecutionTimeProcessor.class);
	
	private final JMXPath path;
    /**
     * Only OSGi mode fills mBeans and only non-OSGi mode fills mXBeans. The keys are paths after
     * any own-path injection, except for the paths given to the constructor, which are stored as
     * given.
     */
    private final Map<JMXPath,ExecutionTimeMBeanImpl> mBeans = new HashMap<JMXPath,ExecutionTimeMBeanImpl>();
    private final Map<JMXPath,ExecutionTimeMXBean> mXBeans = new HashMap<JMXPath,ExecutionTimeMXBean>();
    /**
     * Holds only the OSGi service registrations. stop() unregisters these and nothing else, so
     * MXBeans stay registered with the platform MBean server.
     */
    private final ArrayList<ServiceRegistration> serviceRegistrations = new ArrayList<ServiceRegistration>();
	private boolean started = false;
	private final ExecutionTimeLogger timeLogger;
	/**
	 * Keys are "threadId/dottedPath", so threads timing the same path never collide. A second
	 * startTracking on the same thread and path before addSample overwrites the first start time.
	 */
	private final Map<String,Long> startTimes = new HashMap<String,Long>();
	private JMXPathFactory jmxPathFactory = new StandardJmxPathFactory();
	private boolean injectOwnPath = false;
	
	/**
	 * Constructor that registers no JMX paths in advance.
	 * 
	 * @param injectOwnPathAsParent whether to inject this processor's path 
	 * as the parent of the samples
	 * @param parentPath The path to the parent of this thread processor to inject
	 */
	public ExecutionTimeProcessor(boolean injectOwnPathAsParent, JMXPath parentPath) {
		this(injectOwnPathAsParent,parentPath, new JMXPath[0]);
	}

	/**
	 * Constructor that does not inject its own path as the parent of the samples
	 * @param parentPath the parent path
	 */
	public ExecutionTimeProcessor(JMXPath parentPath) {
		this(false, parentPath);
	}

	/**
	 * Constructor
	 * @param injectOwnPathAsParent whether to inject this processor's path 
	 * as the parent of the samples
	 * @param parentPath The path to the parent of this thread processor to inject
	 * @param jmxPathsToRegister JMX paths to register in advance for monitoring
	 */
	public ExecutionTimeProcessor(boolean injectOwnPathAsParent, JMXPath parentPath, JMXPath... jmxPathsToRegister) {
		// A null parent is replaced by a root path built by the default factory, so path is
		// non-null once construction finishes.
		if (parentPath == null) {
			this.path = jmxPathFactory.createJmxPath("", "");
		} else {
			this.path = parentPath;
		}
		
		injectOwnPath = injectOwnPathAsParent;
		String dottedPath = path.getDottedPath();
		
		// Drops one leading dot so the log category has no empty segment, e.g. ".a.b" gives
		// "executionTime.a.b".
		if (dottedPath.startsWith(".")) {
			dottedPath = dottedPath.substring(1, dottedPath.length());
		}
		
		String logPath = "executionTime." + dottedPath;
		Log timeLog = LogFactory.getLog(logPath);
		
		if (log.isDebugEnabled()) {
			log.debug("Creating execution logger: " + logPath);
		}
		
		this.timeLogger = new ExecutionTimeLogger(timeLog, logPath);
		
		// Pre-registered paths only enter the maps here. They are published to JMX later, by
		// start().
		if (jmxPathsToRegister != null) {
			boolean isOsgi = JMXUtility.isOsgi();
			
			for (JMXPath sample : jmxPathsToRegister) {
				if (isOsgi) {
					addMbean(sample);
				} else {
					addMxBean(sample);
				}
			}
		}
	}
	
	/**
	 * Returns the microsecond sample time
	 * @return the microsecond sample time
	 */
	public long getSampleTimeMicroseconds() {
		// nanoTime has an arbitrary origin, so only differences between two calls mean anything.
		// Integer division truncates, e.g. 1999 ns becomes 1 µs.
		return System.nanoTime() / 1000;
	}
	
	/**
	 * Adds the JMXPath sample to the calls being tracked.
	 * @param sample the JMXPath for the sample to track
	 */
	public synchronized void addSample(JMXPath sample) {
        // The start must have been recorded on the same thread, because the key includes the
        // thread id. With no start, an error is logged and nothing is recorded. Removing the entry
        // pairs each start with exactly one sample.
        if (this.startTimes.containsKey(getUniqueId(sample))) {
        	String uniqueId = getUniqueId(sample);
        	long diff = getSampleTimeMicroseconds() - this.startTimes.get(uniqueId);
        	this.addSampleMicroseconds(sample, diff);
        	this.startTimes.remove(uniqueId);
        } else {
        	log.error("Attempted to add sample " + sample.getDottedPath() + " but could not find start time. Thread:" + Thread.currentThread().getName());
        }
	}
	
	/**
	 * Adds the JMXPath sample to the calls being tracked.
	 * @param sampleString the string path for the sample you want to track
	 */
	public synchronized void addSample(String sampleString) {
		// startTracking(String) builds the same "sample" path under this processor's path, so the
		// string forms of start and end produce matching keys.
		JMXPath jmxPath = jmxPathFactory.createJmxPath(path, "sample", sampleString);
		addSample(jmxPath);
	}
	
	/**
	 * Adds the specific number of microseconds to the sample for this specific JMXPath
	 * @param sampleString the string path for the sample you want to track
	 * @param microseconds the microseconds to record information for
	 */
	public synchronized void addSample(String sampleString, long microseconds) {
		JMXPath jmxPath = jmxPathFactory.createJmxPath(path, "sample", sampleString);
		this.addSampleMicroseconds(jmxPath, microseconds);
	}
	
	/**
	 * Starts tracking the start of invocation time to measure against the end.
	 * Time tracking is thread specific
	 * @param jmxPath the JMX path to track starting time for
	 */
	public synchronized void startTracking(JMXPath jmxPath) {
        this.startTimes.put(getUniqueId(jmxPath), this.getSampleTimeMicroseconds());
	}

	/**
	 * Starts tracking the start of invocation time to measure against the end.
	 * Time tracking is thread specific
	 * @param sampleString the sample string to track
	 */
	public synchronized void startTracking(String sampleString) {
		JMXPath jmxPath = jmxPathFactory.createJmxPath(path, "sample", sampleString);
		this.startTracking(jmxPath);
	}
	
	/**
	 * Registers a sample in the MBeans to track
	 * @param sample the sample to track
	 * @param microseconds the microseconds to track in the MBean
	 */
    public synchronized void addSampleMicroseconds(JMXPath sample, long microseconds) {
    	// The bean is updated first. The sampling logger then starts lazily on the first sample
    	// while it is enabled, and stops on the first sample after it has been disabled.
    	if (JMXUtility.isOsgi()) {
    		addToOsgiBean(sample, microseconds);
    	} else {
    		addToNonOsgiBean(sample, microseconds);
    	}
    	
    	if (this.timeLogger != null && this.timeLogger.isEnabled()) {
    		if (!this.timeLogger.isStarted()) {
    			if (log.isDebugEnabled()) {
    				log.debug("Starting execution time logger: " + this.timeLogger);
    			}
    			
    			this.timeLogger.start();
    		}

    		this.timeLogger.addSample(sample.getDottedPath(), microseconds);
    	} else if (this.timeLogger != null && !this.timeLogger.isEnabled() && this.timeLogger.isStarted()) {
    		if (log.isDebugEnabled()) {
    			log.debug("Stopping execution time logger: " + this.timeLogger);
    		}
    		
    		this.timeLogger.stop();
    	}
    }

	/**
	 * Adds a sample using the OSGi bean
	 * @param originalSample the original sample
	 * @param microseconds the microseconds to track in the OSGi bean
	 */
	private void addToOsgiBean(JMXPath originalSample, long microseconds) {
		JMXPath sample = originalSample;

		// With injection, this processor's path is placed above the sample's topmost ancestor, and
		// that new path becomes the map key.
		if (this.injectOwnPath) {
			sample = this.jmxPathFactory.generateNewPathWithParent(path, sample);
		}
		
        ExecutionTimeMBeanImpl bean = mBeans.get(sample);
        
        // A bean created after start() is registered at once; one created before start() waits for
        // start(). The registration is kept only when non-null, and outside OSGi it is null.
        if (bean == null) {
        	bean = addMbean(sample);
        	
	        if (this.started && !JMXUtility.isJMXResourceRegistered(bean)) {
	        	ServiceRegistration serviceRegistration = JMXUtility.registerExecutionTimeMBean(bean);

	        	if (serviceRegistration != null) {
	                serviceRegistrations.add(serviceRegistration);
	        	}
	        }
        }
        
        bean.addCount(1);
        bean.addTimeMicroseconds(microseconds);
	}

	/**
	 * Adds the MBean - this is for OSGi
	 * @param sample the sample to add
	 * @return the MBean implementation that should get set into the mBeans collection
	 */
	private ExecutionTimeMBeanImpl addMbean(JMXPath sample) {
		ExecutionTimeMBeanImpl bean;
		
		// Reuses a bean already registered under this name, so several processors add counts into
		// the same bean.
		if (JMXUtility.isJMXResourceRegistered(sample)) {
			// Reuse the already registered bean when it can be found
			bean = JMXUtility.getExecutionTimeMBean(sample);
			
			if (bean != null) {
				this.mBeans.put(sample, bean);
			} else {
				bean = new ExecutionTimeMBeanImpl(sample);
				this.mBeans.put(sample, bean);
			}
		} else {
			bean = new ExecutionTimeMBeanImpl(sample);
			this.mBeans.put(sample, bean);
		}
		
		return bean;
	}
	
	/**
	 * Adds a sample using the non OSGi bean
	 * @param originalSample the original sample
	 * @param microseconds the microseconds to track in the non OSGi bean
	 */
	private void addToNonOsgiBean(JMXPath originalSample, long microseconds) {
		JMXPath sample = originalSample;

		if (this.injectOwnPath && this.path != null) {
			sample = this.jmxPathFactory.generateNewPathWithParent(path, sample);
		}
		
        ExecutionTimeMXBean bean = mXBeans.get(sample);
        
        if (bean == null) {
        	bean = addMxBean(sample);
        	
	        // MXBean registration returns nothing, so there is nothing here for stop() to
	        // unregister later.
	        if (this.started && !JMXUtility.isJMXResourceRegistered(bean.getJmxPathObjectName())) {
	        	JMXUtility.registerExecutionTimeMXBean(bean);
	        }
        }
        
        bean.addCount(1);
        bean.addTimeMicroseconds(microseconds);
	}
	
	/**
	 * Creates and adds an execution time MXBean  - this is for non OSGi
	 * @param sample the sample to add
	 * @return an MXBean tracking sample
	 */
	private ExecutionTimeMXBean addMxBean(JMXPath sample) {
		ExecutionTimeMXBean bean;
		
		// A reused MXBean is a JMX proxy, so addCount and addTimeMicroseconds reach the registered
		// instance through the MBean server.
		if (JMXUtility.isJMXResourceRegistered(sample)) {
			// Reuse the already registered bean when it can be found
			bean = JMXUtility.getExecutionTimeMXBean(sample);
			
			if (bean != null) {
				this.mXBeans.put(sample, bean);
			} else {
				bean = new ExecutionTimeMXBeanImpl(sample);
				this.mXBeans.put(sample, bean);
			}
		} else {
			bean = new ExecutionTimeMXBeanImpl(sample);
			this.mXBeans.put(sample, bean);
		}
		
		return bean;
	}

	/**
	 * Starts tracking the statistics.
	 */
	public synchronized void start() {
		// Repeated calls do nothing. Registers the beans collected before start, skipping any name
		// that is already registered.
		if (!this.started && this.path != null) {
            mBeans.values().
            stream().
            filter(bean -> !JMXUtility.isJMXResourceRegistered(bean)).
            forEach(bean -> {
            	ServiceRegistration serviceRegistration = JMXUtility.registerExecutionTimeMBean(bean);
            	
            	if (serviceRegistration != null) {
                    serviceRegistrations.add(serviceRegistration);
            	}
            });

            mXBeans.values().
            stream().
            filter(bean -> !JMXUtility.isJMXResourceRegistered(bean.getJmxPathObjectName())).
            forEach(bean -> {
            	JMXUtility.registerExecutionTimeMXBean(bean);
            });
			
			this.started = true;
		}
	}

	/**
	 * Stops tracking statistics
	 */
	public synchronized void stop() {
		// Each unregister failure is swallowed so the remaining registrations are still
		// unregistered. Clearing the list lets a later start() and stop() pair run cleanly.
		if (this.started) {
			if (this.serviceRegistrations != null && !this.serviceRegistrations.isEmpty()) {
				serviceRegistrations.forEach(service -> {
					if (service != null) {
						try {
							service.unregister();
						} catch (Exception e) {
							if (log.isTraceEnabled()) {
								log.trace("Unable to unregister service, but we are stopping so we really don't care", e);
							}
						}
					}
				});
				serviceRegistrations.clear();
			}
			
			this.started = false;
			
			if (this.timeLogger != null) {
				log.info("Stopping execution time logger: " + this.timeLogger);
				this.timeLogger.stop();
			}
		}
	}

	/**
	 * The JVM can reuse a thread id after that thread ends, so a start left behind by a dead
	 * thread may be matched by a new thread with the same id.
	 */
	private String getUniqueId(JMXPath jmxPath) {
		return Thread.currentThread().getId() + "/" + jmxPath.getDottedPath();
	}
	
	/**
	 * Sets the JMX path factory to a specific implementation
	 * @param jmxPathFactory the JMX path factory to use
	 */
	public void setJmxPathFactory(JMXPathFactory jmxPathFactory) {
		// Not synchronized. Only paths built after the change use the new factory, and existing
		// map keys stay as they were.
		this.jmxPathFactory = jmxPathFactory;
	}
	
	@Override
	public String toString() {
		return "ExecutionTimeProcessor{" +
				"path=" + this.path.getDottedPath() +
				'}';
	}
}
