package com.zallefen.lib.utilities.threading;

import com.zallefen.lib.utilities.jmx.ExecutionTimeProcessor;
import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.StandardJMXPathImpl;
import com.zallefen.lib.utilities.patterns.Receiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Queue task whose subclass handles one message per call. Messages are still dequeued in batches.
 */
public abstract class SingleMessageQueueTask<T> extends Task implements Receiver<T> {

	private static final Log log = LogFactory.getLog(SingleMessageQueueTask.class.getName());

	public static final Integer DEFAULT_CAPACITY = Integer.valueOf(10000000);

	/**
	 * Jmx ExecutionTimeProcessor
	 */
	private final ExecutionTimeProcessor executionTimeProcessor;

	/**
	 * The queue
	 */
	private final LinkedBlockingQueue<T> queue;

	/**
	 * The thread the queue is executed on
	 */
	private Thread thread;

	private boolean warnedCapacity = false;

	public SingleMessageQueueTask(String threadName) {
		this(Long.valueOf(0), threadName,
				new StandardJMXPathImpl(QueueTaskJmxPath.QUEUE_TASK, "threadname", threadName));
	}

	public SingleMessageQueueTask(String threadName, Integer capacity) {
		this(Long.valueOf(0), threadName,
				new StandardJMXPathImpl(QueueTaskJmxPath.QUEUE_TASK, "threadname", threadName), capacity);
	}

	/**
	 * Constructor with a default start delay and capacity
	 * 
	 * @param threadName
	 *            thread name of the queue task
	 * @param jmxPath
	 */
	public SingleMessageQueueTask(String threadName, JMXPath jmxPath) {
		this(Long.valueOf(0), threadName, jmxPath);
	}

	/**
	 * Constructor with a default capacity
	 * 
	 * @param delayTime
	 *            The amount of time, in milliseconds, to wait before starting this thread
	 * @param threadName
	 *            thread name of the queue task
	 */
	public SingleMessageQueueTask(Long delayTime, String threadName, JMXPath jmxPath) {
		this(delayTime, threadName, jmxPath, DEFAULT_CAPACITY);
	}

	/**
	 * Constructor with a default start delay
	 * 
	 * @param threadName
	 *            thread name of the queue task
	 * @param jmxPath
	 * @param capacity
	 *            Size in messages of how big the queue should get before newer messages are blocked
	 */
	public SingleMessageQueueTask(String threadName, JMXPath jmxPath, Integer capacity) {
		this(Long.valueOf(0), threadName, jmxPath, capacity);
	}

	public SingleMessageQueueTask(Long delayTime, String threadName, JMXPath jmxPath, Integer capacity) {
		super(delayTime, threadName);
		// Bounded to capacity waiting messages. Unlike in QueueTask, this queue is not registered
		// with JMX.
		this.queue = new LinkedBlockingQueue<T>(capacity);
		this.executionTimeProcessor = new ExecutionTimeProcessor(false, jmxPath);
	}

	/**
	 * @return the size of the queue
	 */
	public int getQueueSize() {
		return queue.size();
	}

	/**
	 * Classes that extend this method are expect to implement the following method. It is called once for each
	 * dequeued message.
	 * 
	 * @param message
	 *            a queued message
	 */
	protected abstract void processMessage(T message);

	/**
	 * Classes that extend this method do NOT implement this method - instead implement processMessage
	 */
	@Override
	public final void executeTask() throws TaskExecutionException {
		List<T> messages = new ArrayList<T>();
		try {
			// Blocks until a message arrives. An interrupt marks the task finished and returns
			// without processing.
			messages.add(queue.take());
		} catch (InterruptedException e) {
			if (log.isDebugEnabled()){
				log.debug("executeTask interrupted");
			}
			finished = true;
			return;
		}
		int numDequeued = 1;

		// The same queue lock as receive, so no offer or clear interleaves with the drain.
		synchronized (queue) {
			numDequeued += queue.drainTo(messages);
		}

		if (numDequeued > 0) {
			if (log.isDebugEnabled()) {
				log.debug("Dequeued " + numDequeued + " messages.");
			}
			executionTimeProcessor.startTracking("processMessages");
			for (T message : messages) {
				// Checked before each message, so the rest of a batch is dropped once the task
				// finishes.
				if (finished) {
					break;
				}
				processMessage(message);
			}
			// One sample covers the whole batch, not each message.
			executionTimeProcessor.addSample("processMessages");
		}
	}

	@Override
	public final void receive(T received) {
		if (finished) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("Queueing message: " + received);
		}
		executionTimeProcessor.startTracking("receive");
		try {

			synchronized (queue) {
				// When full, the new message is not queued and the queue is cleared rather than
				// blocking the sender.
				if (!queue.offer(received)) {
					log.error("Unable to queue message, clearing queue");
					executionTimeProcessor.startTracking("clearQueue");
					queue.clear();
					executionTimeProcessor.addSample("clearQueue");
				} else {
					// Example: capacity 1000 with 750 queued gives 0.75 and logs one warning until
					// usage falls below 75% again.
					double percentage = queue.size() / ((double) queue.size() + queue.remainingCapacity());
					if (percentage >= 0.75) {
						if (!warnedCapacity) {
							warnedCapacity = true;
							log.warn("Queue size is greater than 75% (" + queue.size() + " / "
									+ (queue.size() + queue.remainingCapacity()) + ")", new RuntimeException("Recieved message: " + received));
						}
					} else if (warnedCapacity) {
						warnedCapacity = false;
					}
				}
			}

		} catch (Throwable t) {
			log.error("Exception in QueueTask::receive", t);
			throw t;
		} finally {
			executionTimeProcessor.addSample("receive");
		}

	}

	public ExecutionTimeProcessor getExecutionTimeProcessor() {
		return executionTimeProcessor;
	}

	/**
	 * Optionally set a new thread for the task to run on.
	 * 
	 * @param thread
	 *            the thread to run this task
	 */
	public void setThread(Thread thread) {
		this.thread = thread;
	}

	/**
	 * Added to ensure the thread is started.
	 */
	@Override
	public final void start() {
		log.info(getTaskName() + " starting.");
		executionTimeProcessor.start();
		if (thread == null) {
			thread = new Thread(this, getTaskName());
		}
		thread.start();
		log.info(getTaskName() + " started.");
	}

	@Override
	public final void stop() {
		log.info(getTaskName() + " stopping.");
		super.stop();
		executionTimeProcessor.stop();
		// Messages still queued are discarded on stop.
		queue.clear();
		thread = null;
		log.info(getTaskName() + " stopped.");
	}
}
