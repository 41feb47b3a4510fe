package com.zallefen.lib.utilities.threading;

import com.zallefen.lib.utilities.jmx.ExecutionTimeProcessor;
import com.zallefen.lib.utilities.jmx.JMXUtility;
import com.zallefen.lib.utilities.jmx.beans.JMXBlockingQueue;
import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.StandardJMXPathImpl;
import com.zallefen.lib.utilities.patterns.Receiver;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * QueueTask
 * <p>
 * {@link Task} wrapper for {@link Receiver} classes that process messages in a background thread.
 */
public abstract class QueueTask<T> extends Task implements Receiver<T> {

	private static final Log log = LogFactory.getLog(QueueTask.class.getName());

	/**
	 * Ten million messages. Used by the constructors that take no capacity.
	 */
	public static final Integer DEFAULT_CAPACITY = Integer.valueOf(10000000);

	/**
	 * Jmx ExecutionTimeProcessor
	 */
	private final ExecutionTimeProcessor executionTimeProcessor;

	/**
	 * The queue
	 */
	private final JMXBlockingQueue<T> queue;

	/**
	 * The thread the queue is executed on
	 */
	private Thread thread;

	/**
	 * Set when usage reaches 75% and cleared when it drops below. The warning is therefore logged
	 * once per rise, not once per message.
	 */
	private boolean warnedCapacity = false;

	public QueueTask(String threadName) {
		this(Long.valueOf(0), threadName,
				new StandardJMXPathImpl(QueueTaskJmxPath.QUEUE_TASK, "threadname", threadName));
	}

	public QueueTask(String threadName, JMXBlockingQueue<T> queue){
		this(Long.valueOf(0), threadName,
				new StandardJMXPathImpl(QueueTaskJmxPath.QUEUE_TASK, "threadname", threadName), queue);
	}

	public QueueTask(String threadName, Integer capacity) {
		this(Long.valueOf(0), threadName,
				new StandardJMXPathImpl(QueueTaskJmxPath.QUEUE_TASK, "threadname", threadName), capacity);
	}

	/**
	 * Constructor with a default start delay and capacity
	 *
	 * @param threadName
	 *          thread name of the queue task
	 * @param jmxPath
	 */
	public QueueTask(String threadName, JMXPath jmxPath) {
		this(Long.valueOf(0), threadName, jmxPath);
	}

	/**
	 * Constructor with a default capacity
	 *
	 * @param delayTime
	 *          The amount of time, in milliseconds, to wait before starting this thread
	 * @param threadName
	 *          thread name of the queue task
	 */
	public QueueTask(Long delayTime, String threadName, JMXPath jmxPath) {
		this(delayTime, threadName, jmxPath, DEFAULT_CAPACITY);
	}

	/**
	 * Constructor with a default start delay
	 *
	 * @param threadName
	 *          thread name of the queue task
	 * @param jmxPath
	 * @param capacity
	 *          Size in messages of how big the queue should get before newer messages are blocked
	 */
	public QueueTask(String threadName, JMXPath jmxPath, Integer capacity) {
		this(Long.valueOf(0), threadName, jmxPath, capacity);
	}

	/**
	 * Constructor with a default clearQueueWhenFull of true
	 *
	 * @param delayTime
	 *          The amount of time, in milliseconds, to wait before starting this thread
	 * @param threadName
	 *          thread name of the queue task
	 * @param capacity
	 *          Size in messages of how big the queue should get before newer messages are blocked
	 */
	public QueueTask(Long delayTime, String threadName, JMXPath jmxPath, Integer capacity) {
		this(delayTime, threadName, jmxPath, capacity, true);
	}

	/**
	 * @param delayTime
	 *          The amount of time, in milliseconds, to wait before starting this thread
	 * @param threadName
	 *          thread name of the queue task
	 * @param capacity
	 *          Size in messages of how big the queue should get before newer messages are blocked
	 * @param clearQueueWhenFull
	 *          if true, clears the queue when next offer fails, rather than block
	 */
	public QueueTask(Long delayTime, String threadName, JMXPath jmxPath, Integer capacity, boolean clearQueueWhenFull) {
		this(delayTime, threadName, jmxPath,
				new JMXBlockingQueue<T>(capacity,
						new StandardJMXPathImpl(jmxPath, "queue", "queue"),
						clearQueueWhenFull));
	}

	public QueueTask(Long delayTime, String threadName, JMXPath jmxPath, JMXBlockingQueue<T> queue) {
		super(delayTime, threadName);
		this.queue = queue;
		// Registered here and unregistered in stop.
		JMXUtility.registerJMXResource(this.queue);
		this.executionTimeProcessor = new ExecutionTimeProcessor(false, jmxPath);
	}

	/**
	 * @return the size of the queue
	 */
	public int getQueueSize() {
		return queue.size();
	}

	/**
	 * Classes that extend this method are expect to implement the following method. This method is NOT responsible for
	 * checking the size of the list, just processing all of the messages.
	 *
	 * @param messages
	 *          queued messages
	 */
	protected abstract void processMessages(List<T> messages);

	/**
	 * Classes that extend this method do NOT implement this method - instead implement processMessages
	 */
	@Override
	public final void executeTask() throws TaskExecutionException {
		List<T> messages = new ArrayList<T>();
		// Blocks until at least one message arrives, so processMessages never receives an empty
		// list.
		try {
			messages.add(queue.take());
		} catch (InterruptedException e) {
			if (log.isDebugEnabled()) {
				log.debug("executeTask interrupted");
			}
			// An interrupt ends the task. No further messages are taken or processed.
			finished = true;
			return;
		}

		int numDequeued = 1;

		// drainTo moves everything queued so far without blocking. Holding the queue lock keeps
		// receive from offering to or clearing the queue part-way through the drain.
		synchronized (queue) {
			numDequeued += queue.drainTo(messages);
		}

		if (numDequeued > 0) {
			if (log.isDebugEnabled()) {
				log.debug("Dequeued " + numDequeued + " messages.");
			}
			executionTimeProcessor.startTracking("processMessages");
			processMessages(messages);
			executionTimeProcessor.addSample("processMessages");
		}
	}

	@Override
	public final void receive(T received) {
		// Messages that arrive after the task has finished are dropped without logging.
		if (finished) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("Queueing message: " + received);
		}

        if (executionTimeProcessor != null) {
            executionTimeProcessor.startTracking("receive");
        }
        try {
            if (queue != null) {
            	synchronized (queue) {
            		// offer never blocks the sender. When it fails, the new message is not queued
            		// and the queue is cleared.
            		if (!queue.offer(received)) {
            			log.error("Unable to queue message, clearing queue");
            			executionTimeProcessor.startTracking("clearQueue");
            			queue.clear(true);
            			executionTimeProcessor.addSample("clearQueue");
            		} else {
            			// Fill ratio is size / (size + remaining). Example: capacity 100 with 75
            			// queued gives 0.75, which triggers the warning.
            			double percentage = queue.size() / ((double) queue.size() + queue.remainingCapacity());
            			if (percentage >= 0.75) {
            				if (!warnedCapacity) {
            					warnedCapacity = true;
            					// The RuntimeException is never thrown. It only carries the
            					// message text and the caller's stack trace into the log.
            					log.warn("Queue size is greater than 75% (" + queue.size() + " / "
            							+ (queue.size() + queue.remainingCapacity()) + ")", new RuntimeException("Recieved message: " + received));
            				}
            			} else if (warnedCapacity) {
            				warnedCapacity = false;
            			}
            		}
            	}
            }
        } catch (Throwable t) {
            log.error("Exception in QueueTask::receive", t);
            // Rethrown after logging so the caller still sees the failure. The finally block still
            // records the receive sample.
            throw t;
        } finally {
            if (executionTimeProcessor != null) {
                executionTimeProcessor.addSample("receive");
            }
        }
	}

	public ExecutionTimeProcessor getExecutionTimeProcessor() {
		return executionTimeProcessor;
	}

	/**
	 * Optionally set a new thread for the task to run on.
	 *
	 * @param thread
	 *          the thread to run this task
	 */
	public void setThread(Thread thread) {
		this.thread = thread;
	}

	/**
	 * Added to ensure the thread is started.
	 */
	@Override
	public final void start() {
		if (log.isDebugEnabled()) {
			log.debug(getTaskName() + " starting.");
		}
		executionTimeProcessor.start();
		// A thread supplied through setThread is used as given. Otherwise a new thread named after
		// the task runs this task.
		if (thread == null) {
			thread = new Thread(this, getTaskName());
		}
		// Starting an already started thread throws IllegalThreadStateException. stop clears the
		// field, so a later start builds a fresh thread.
		thread.start();
		if (log.isDebugEnabled()) {
			log.debug(getTaskName() + " started.");
		}
	}

	@Override
	public final void stop() {
		if (log.isDebugEnabled()) {
			log.debug(getTaskName() + " stopping.");
		}
		super.stop();
		executionTimeProcessor.stop();
		// Messages still queued are discarded, not processed.
		queue.clear();
		JMXUtility.unregisterJMXResource(queue);
		thread = null;
		if (log.isDebugEnabled()) {
			log.debug(getTaskName() + " stopped.");
		}
	}
}
