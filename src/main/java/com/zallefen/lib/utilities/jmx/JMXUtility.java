package com.zallefen.lib.utilities.jmx;

import com.zallefen.lib.utilities.jmx.beans.ExecutionTimeMBean;
import com.zallefen.lib.utilities.jmx.beans.ExecutionTimeMBeanImpl;
import com.zallefen.lib.utilities.jmx.beans.ExecutionTimeMXBean;
import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

import java.lang.management.ManagementFactory;
import java.util.Hashtable;

import javax.management.InstanceAlreadyExistsException;
import javax.management.JMX;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * JMX utility that capable of registering into an OSGi environment.
 * 
 */
public abstract class JMXUtility {
	private static final Log log = LogFactory.getLog(JMXUtility.class);
	/**
	 * Worked out on the first call and then reused. It is not volatile and the check is
	 * unsynchronized, so concurrent first calls may each compute it.
	 */
	private static Boolean isOsgi = null;

	/**
	 * Register an execution time MBean.
	 * When running in an OSGi environment, this will be registered as an OSGi service.  When not in an OSGi environment,
	 * this will be registered as a standard MBean.
	 * @param resource the resource to register
	 * @return the service registration in an OSGi environment (required to unregister), otherwise null
	 */
	public static synchronized ServiceRegistration registerExecutionTimeMBean(ExecutionTimeMBean resource) {
		// Returns null when the resource is already registered and also for the plain JMX route,
		// so null does not signal failure. The "jmx.objectname" property is the key
		// getExecutionTimeMBean filters on.
		if (!isJMXResourceRegistered(resource)) {
			if (isOsgi()) {
				Bundle bundle = FrameworkUtil.getBundle(JMXUtility.class);

				if (bundle != null) {
					BundleContext bundleContext = FrameworkUtil.getBundle(JMXUtility.class).getBundleContext();

					if (bundleContext != null) {
						Hashtable<String, Object> props = new Hashtable<>();
						props.put("jmx.objectname", resource.getJMXPath().getObjectName());
						
						return bundleContext.registerService(ExecutionTimeMBean.class.getName(), resource, props);
					}
				}
			} 

			// Also reached in OSGi mode when the bundle or its context is null at this moment.
			log.info("Not osgi or no bundle or context found, registering " + resource.getJMXPath().getDottedPath() + " the old fashioned way");
			registerJMXResource(resource);
		}

		return null;
	}
	
	/**
	 * Registers a resource with JMX
	 * @param resource the resource to register
	 */
	public static synchronized void registerExecutionTimeMXBean(ExecutionTimeMXBean resource) {
		String objectName = resource.getJmxPathObjectName();
		
		// The check and the registration run under the class lock. A registration made elsewhere
		// can still win the race, and that case is logged as InstanceAlreadyExistsException.
		// Failures are logged, never thrown.
		if (!isJMXResourceRegistered(objectName)) {
			try {
				MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
				ObjectName name = new ObjectName(objectName);

				if (log.isDebugEnabled()) {
					log.debug("Registering " + name.toString());
				}

				mBeanServer.registerMBean(resource, name);
			} catch (InstanceAlreadyExistsException ie) {
				log.error("***Unable to register JMXResource: " + resource.getJmxPathObjectName() + " because an instance already exists:", ie);
			} catch (Exception ex) {
				log.error("Unable to register JMXResource: " + resource.getJmxPathObjectName() + " because of the following exception:", ex);
			} 
		}
	}
	
	/**
	 * Gets an execution time MBean from an OSGi environment.
	 * @param jmxPath the JMX path to get the MBean for
	 * @return the execution time MBean for this JMX Path
	 */
	public static synchronized ExecutionTimeMBeanImpl getExecutionTimeMBean(JMXPath jmxPath) {
		// The registration check uses the platform MBean server, not the OSGi service registry.
		if (isJMXResourceRegistered(jmxPath)) {
			Bundle bundle = FrameworkUtil.getBundle(JMXUtility.class);

			if (bundle != null) {
				BundleContext bundleContext = bundle.getBundleContext();

				if (bundleContext != null) {
					try {
						ServiceReference[] references = bundleContext.getServiceReferences(ExecutionTimeMBean.class.getName(), "(jmx.objectname=" + jmxPath.getObjectName() + ")");
						// Exactly one match is required; zero or several matches return null.
						if (references == null || references.length != 1) {
							log.debug("No service found for ExecutionTimeMBean and jmxPath: " + jmxPath.getDottedPath());
							return null;
						}

						// The cast throws ClassCastException if the service is not an
						// ExecutionTimeMBeanImpl. The service is released at once, so repeated calls do
						// not pin it.
						Object service = bundleContext.getService(references[0]);
						bundleContext.ungetService(references[0]);
						return (ExecutionTimeMBeanImpl) service;
					} catch (InvalidSyntaxException e) {
						log.error("Problem getting service: ", e);
						return null;
					}
				}
			}		
		}
		
		return null;
	}
	
	/**
	 * Gets an execution time MXBean from JMX
	 * @param jmxPath the JMX path to get the MXBean for
	 * @return the execution time mxbean for this JMX Path
	 */
	public static synchronized ExecutionTimeMXBean getExecutionTimeMXBean(JMXPath jmxPath) {
		if (isJMXResourceRegistered(jmxPath)) {
			return getMxBean(jmxPath, ExecutionTimeMXBean.class);
		}

		return null;
	}

	/**
	 * Determine whether or not we are currently in an OSGi environment
	 * @return true if we think we are in an OSGi environment (returns same answer each time)
	 */
	public static boolean isOsgi() {
		// Catching Throwable also covers errors such as missing OSGi framework classes at runtime,
		// which then count as not OSGi.
		if (isOsgi == null) {
			try {
				Bundle bundle = FrameworkUtil.getBundle(JMXUtility.class);
				
				if (bundle != null) {
					BundleContext bundleContext = FrameworkUtil.getBundle(JMXUtility.class).getBundleContext();
					
					if (bundleContext != null) {
						isOsgi = true;
						return isOsgi;
					}
				}
			} catch (Throwable t) {
				// Ignore
			}

			isOsgi = false;
		}

		return isOsgi;
	}
	
	/**
	 * Registers a resource with JMX
	 * @param resource the resource to register
	 */
	public static void registerJMXResource(JMXResource resource) {
		if (isJMXResourceRegistered(resource)) {
			log.debug("Resource already registered: " + resource.getJMXPath().getDottedPath());
			return;
		}
		
		try {
			MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
			ObjectName name = getObjectName(resource);

			if (log.isDebugEnabled()) {
				log.debug("Registering " + name.toString());
			}

			mBeanServer.registerMBean(resource, name);
		} catch (InstanceAlreadyExistsException ie) {
			log.error("***Unable to register JMXResource: " + resource.getJMXPath().getDottedPath() + " because an instance already exists:", ie);
		} catch (Exception ex) {
			log.error("Unable to register JMXResource: " + resource.getJMXPath().getDottedPath() + "  because of the following exception:", ex);
		} 
	}

	/**
	 * Unregisters a resource with JMX
	 * @param resource the resource to unregister
	 */
	public static void unregisterJMXResource(JMXResource resource) {
		if (!isJMXResourceRegistered(resource)) {
			log.debug("Resource not registered: " + resource.getJMXPath().getDottedPath());
			return;
		}

		// In OSGi mode nothing is unregistered here. It only logs a stack trace; OSGi services are
		// removed through their ServiceRegistration.
		if (!isOsgi()) {
			try {
				MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
				ObjectName name = getObjectName(resource);

				if (log.isDebugEnabled()) {
					log.debug("Unregistering " + name.toString());
				}

				mBeanServer.unregisterMBean(name);
			} catch (Exception ex) {
				log.error("Unable to unregister JMXResource: " + resource.getJMXPath().getDottedPath() + "  because of the following exception:", ex);
			}
		} else {
			log.debug("Trying to unregister a JMXResource: " + 
					resource.getJMXPath().getDottedPath() + 
					"  the old fashioned way in an OSGi environment",
					new RuntimeException("Creating stack trace to help find where this is happening")
					);
		}
	}	
	
	/**
	 * Unregisters a resource with JMX
	 * @param executionTimeMXBean the MXBean to unregister
	 */
	public static void unregisterExecutionTimeMXBean(ExecutionTimeMXBean executionTimeMXBean) {
		if (!isJMXResourceRegistered(executionTimeMXBean.getJmxPathObjectName())) {
			log.debug("Resource not registered: " + executionTimeMXBean.getJmxPathObjectName());
			return;
		}

		if (!isOsgi()) {
			try {
				MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
				ObjectName name = new ObjectName(executionTimeMXBean.getJmxPathObjectName());
				
				if (log.isDebugEnabled()) {
					log.debug("Unregistering " + name.toString());
				}

				mBeanServer.unregisterMBean(name);
			} catch (Exception ex) {
				log.error("Unable to unregister JMXResource: " + executionTimeMXBean.getJmxPathObjectName() + "  because of the following exception:", ex);
			}
		} else {
			log.debug("Trying to unregister a JMXResource: " + 
					executionTimeMXBean.getJmxPathObjectName() +
					"  the old fashioned way in an OSGi environment",
					new RuntimeException("Creating stack trace to help find where this is happening")
					);
		}
	}	

	/**
	 * Determine if a JMX resource is registered
	 * @param resource the resource to check the registration of
	 * @return true if registered 
	 */
	public static boolean isJMXResourceRegistered(JMXResource resource) {
		return isJMXResourceRegistered(resource.getJMXPath());
	}
	
	/**
	 * Determine if a JMX path is registered
	 * @param path the path to check the registration of
	 * @return true if registered 
	 */
	public static boolean isJMXResourceRegistered(JMXPath path) {
		// Any failure, such as a malformed object name, is logged and reported as not registered.
		String objectName = path.getObjectName();
		
		try {
			MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
			
			return mBeanServer.isRegistered(new ObjectName(path.getObjectName()));
		} catch (Exception ex) {
			log.error("Unable to determine if JMXResource (" + objectName + ") is registered because of the following exception:", ex);
		}
		
		return false;
	}
	
	/**
	 * Determine if a JMX resource is registered
	 * @param path the resource path to check the registration of
	 * @return true if registered 
	 */
	public static boolean isJMXResourceRegistered(String path) {
		try {
			MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
			
			return mBeanServer.isRegistered(new ObjectName(path));
		} catch (Exception ex) {
			log.error("Unable to determine if JMXResource (" + path + ") is registered because of the following exception:", ex);
		}
		
		return false;
	}
	
	/**
	 * JMX.newMBeanProxy does not check that the MBean exists. Calls on the proxy fail later if it
	 * is absent. Errors return null.
	 */
	public static <T> T getMxBean(JMXPath path, Class<T> clazz) {
		try {
			MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();		
			return JMX.newMBeanProxy(mBeanServer, new ObjectName(path.getObjectName()), clazz);
		} catch (Exception ex) {
			log.error("Unable to determine if JMXResource (" + path.getDottedPath() + ") is registered because of the following exception:", ex);
		}
		
		return null;
	}

	public static ObjectName getObjectName(JMXResource resource) throws Exception {
		return getObjectName(resource.getJMXPath());
	}
	
	public static ObjectName getObjectName(JMXPath jmxPath) throws MalformedObjectNameException {
		return new ObjectName(jmxPath.getObjectName());
	}
}
