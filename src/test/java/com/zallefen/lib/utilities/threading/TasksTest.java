/*
 * Runs Task, QueueTask, SingleMessageQueueTask and the two runnable executors on real threads,
 * checking their loop, shutdown, batching, queue limits and JMX beans. Work done on task threads
 * is reported back through blocking queues and latches, and poll caps every wait at 10 seconds.
 * Blocking runnables keep executor workers busy, so queued work piles up in a known order before
 * it is released.
 */
package com.zallefen.lib.utilities.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.StandardJMXPathImpl;
import com.zallefen.lib.utilities.patterns.Receiver;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

/**
 * Background tasks and queue tasks.
 */
public class TasksTest {

    private static final MBeanServer SERVER = ManagementFactory.getPlatformMBeanServer();

    private static <T> T poll(BlockingQueue<T> queue) throws InterruptedException {
        T item = queue.poll(10, TimeUnit.SECONDS);
        // poll returns null on timeout; turning that into an error makes a stuck task fail the
        // test.
        if (item == null) {
            throw new AssertionError("timed out");
        }
        return item;
    }

    @Test
    public void aFailingTaskEndsItsLoopAndReachesItsReceivers() throws Exception {
        final IllegalStateException failure = new IllegalStateException("broken");
        final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
        // Synchronized since the receiver may run on the task's thread.
        final List<Throwable> causes = Collections.synchronizedList(new ArrayList<Throwable>());
        Task task = new Task(0, "failing") {
            @Override
            public void executeTask() {
                events.add("run on " + Thread.currentThread().getName());
                throw failure;
            }

            @Override
            public void doCleanup() {
                events.add("cleanup");
            }
        };
        task.addReceiver(new Receiver<TaskExecutionException>() {
            public void receive(TaskExecutionException exception) {
                causes.add(exception.getCause());
            }
        });

        task.start();

        // The task thread is named after the task; the throw ends the loop after one run, and then
        // doCleanup runs.
        assertEquals("run on failing", poll(events));
        assertEquals("cleanup", poll(events));
        assertTrue(task.isFinished());
        // Receivers get a TaskExecutionException whose cause is the very exception thrown.
        assertEquals(Arrays.<Throwable>asList(failure), causes);
    }

    @Test
    public void stopEndsTheTaskThread() throws Exception {
        final BlockingQueue<Thread> threads = new LinkedBlockingQueue<Thread>();
        Task task = new Task(10, "looping") {
            @Override
            public void executeTask() {
                threads.add(Thread.currentThread());
            }
        };
        task.start();
        Thread thread = poll(threads);

        task.stop();

        // stop returns only after the task thread has ended.
        assertFalse(thread.isAlive());

        final CountDownLatch cleanedUp = new CountDownLatch(1);
        Task busy = new Task(0, "busy") {
            @Override
            public void executeTask() {
                // never sleeps
            }

            @Override
            public void doCleanup() {
                cleanedUp.countDown();
            }
        };
        busy.start();
        // long enough for the loop to be compiled
        Thread.sleep(200);
        busy.stop();
        // Even a loop that never sleeps is ended by stop, and cleanup has already run when stop
        // returns.
        assertEquals(0, cleanedUp.getCount());
    }

    /**
     * Collects each processed batch for the test thread.
     */
    private static class RecordingQueueTask extends QueueTask<String> {
        final BlockingQueue<List<String>> batches = new LinkedBlockingQueue<List<String>>();

        RecordingQueueTask(Long delayTime, String name, Integer capacity) {
            // The JMX path is QUEUE_TASK with threadname set to the task name; queueName rebuilds
            // the same path.
            super(delayTime, name, new StandardJMXPathImpl(QueueTaskJmxPath.QUEUE_TASK, "threadname", name), capacity);
        }

        @Override
        protected void processMessages(List<String> messages) {
            // Processing runs on a thread named after the task.
            assertEquals(getTaskName(), Thread.currentThread().getName());
            batches.add(messages);
        }
    }

    private static ObjectName queueName(String taskName) throws Exception {
        JMXPath task = new StandardJMXPathImpl(QueueTaskJmxPath.QUEUE_TASK, "threadname", taskName);
        // The queue's bean sits one level below the task path, under queue=queue.
        return new ObjectName(new StandardJMXPathImpl(task, "queue", "queue").getObjectName());
    }

    @Test
    public void aQueueTaskProcessesBatchesAfterItsDelayAndShowsItsQueueInJmx() throws Exception {
        RecordingQueueTask task = new RecordingQueueTask(300L, "batching", 100);
        ObjectName queue = queueName("batching");
        task.start();
        try {
            // start registers the queue's bean.
            assertTrue(SERVER.isRegistered(queue));
            task.receive("a");
            // The first message is processed on its own.
            assertEquals(Arrays.asList("a"), poll(task.batches));
            long processed = System.nanoTime();

            // Received during the delay, so they arrive as one batch once it has passed.
            task.receive("b");
            task.receive("c");
            assertEquals(Arrays.asList("b", "c"), poll(task.batches));
            // The mark was taken only after the first batch reached the test thread, so the bound
            // sits below the 300 ms delay.
            assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - processed) >= 250);
            // TotalAdded counts every message received: a, b and c.
            assertEquals(3L, SERVER.getAttribute(queue, "TotalAdded"));
        } finally {
            task.stop();
        }
        // stop unregisters the queue's bean.
        assertFalse(SERVER.isRegistered(queue));
    }

    @Test
    public void aFullQueueIsClearedAndCounted() throws Exception {
        RecordingQueueTask task = new RecordingQueueTask(0L, "full", 2);
        ObjectName queue = queueName("full");
        task.receive("a");
        task.receive("b");
        assertEquals(2, task.getQueueSize());

        // The queue holds 2, so a third message clears it and leaves nothing, and the clear is
        // counted. The bean answers even though the task was never started.
        task.receive("c");

        assertEquals(0, task.getQueueSize());
        assertEquals(1, SERVER.getAttribute(queue, "ClearCount"));
        assertEquals(2, SERVER.getAttribute(queue, "MaxSize"));
        task.stop();
    }

    @Test
    public void aSingleMessageQueueTaskProcessesMessagesOneByOne() throws Exception {
        final BlockingQueue<String> processed = new LinkedBlockingQueue<String>();
        SingleMessageQueueTask<String> task = new SingleMessageQueueTask<String>("single") {
            @Override
            protected void processMessage(String message) {
                processed.add(message + " on " + Thread.currentThread().getName());
            }
        };
        task.start();
        try {
            task.receive("a");
            task.receive("b");
            // Messages are handled one at a time, in arrival order, on the thread named single.
            assertEquals("a on single", poll(processed));
            assertEquals("b on single", poll(processed));
        } finally {
            task.stop();
        }
        // After stop, a received message is not queued.
        task.receive("after stop");
        assertEquals(0, task.getQueueSize());
    }

    private static Runnable record(final List<String> order, final String name) {
        return new Runnable() {
            public void run() {
                order.add(name);
            }
        };
    }

    /** Holds the executor's worker until released, so that the others queue up behind it. */
    private static Runnable blocker(final CountDownLatch started, final CountDownLatch release) {
        return new Runnable() {
            public void run() {
                started.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the worker still sees it.
                    Thread.currentThread().interrupt();
                }
            }
        };
    }

    private static List<String> runInOrder(SingleThreadedRunnableExecutor executor) throws Exception {
        List<String> order = Collections.synchronizedList(new ArrayList<String>());
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The blocker takes the single worker, so 1, 2 and 3 all wait in the queue, and the order
        // they run in shows the queue's discipline.
        executor.queueRunnable(blocker(started, release));
        assertTrue(started.await(10, TimeUnit.SECONDS));
        for (String name : new String[] {"1", "2", "3"}) {
            executor.queueRunnable(record(order, name));
        }
        release.countDown();
        long deadline = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for the three records before stopping.
        while (order.size() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        executor.stop();
        return order;
    }

    @Test
    public void executorsRunFirstInFirstOutOrLastInFirstOut() throws Exception {
        // true runs the queue first in, first out; false runs the newest first.
        assertEquals(Arrays.asList("1", "2", "3"), runInOrder(new SingleThreadedRunnableExecutor("fifo", true)));
        assertEquals(Arrays.asList("3", "2", "1"), runInOrder(new SingleThreadedRunnableExecutor("lifo", false)));
    }

    @Test
    public void theJmxExecutorRefusesPastItsCapacity() throws Exception {
        JMXPath path = new StandardJMXPathImpl("executor", "bounded");
        // Given a JMX path, the executor publishes its queue there and limits how much it will
        // hold.
        SingleThreadedRunnableExecutor executor = new SingleThreadedRunnableExecutor("bounded", path);
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        executor.queueRunnable(blocker(started, release));
        assertTrue(started.await(10, TimeUnit.SECONDS));
        List<String> order = Collections.synchronizedList(new ArrayList<String>());
        for (int i = 0; i < 10000; i++) {
            // The blocker has already left the queue, so all 10000 records wait in it and are
            // accepted.
            assertTrue(executor.queueRunnable(record(order, "queued")));
        }

        // The next one is refused with false rather than queued, and QueueSize stays 10000.
        assertFalse(executor.queueRunnable(record(order, "refused")));
        assertEquals(10000, SERVER.getAttribute(new ObjectName(path.getObjectName()), "QueueSize"));
        release.countDown();
        executor.stop();
    }

    @Test
    public void theMultipleThreadedExecutorKeepsTimesPerThread() throws Exception {
        MultipleThreadedRunnableExecutor executor = new MultipleThreadedRunnableExecutor(2, "pool_of");
        // Copied before any work runs, so later slot values can be compared with the initial ones.
        List<Date> initialBeginTimes = new ArrayList<Date>(executor.getLastBeginRunnableTimes());
        final BlockingQueue<String> threads = new LinkedBlockingQueue<String>();
        CountDownLatch started = new CountDownLatch(2);
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < 2; i++) {
            final Runnable blocker = blocker(started, release);
            executor.queueRunnable(new Runnable() {
                public void run() {
                    threads.add(Thread.currentThread().getName());
                    blocker.run();
                }
            });
        }
        // started reaches zero only while both blockers run at once, so both workers are busy.
        assertTrue(started.await(10, TimeUnit.SECONDS));
        release.countDown();
        // Two distinct thread names confirm that each runnable had its own worker.
        assertEquals(2, new HashSet<String>(Arrays.asList(poll(threads), poll(threads))).size());
        executor.stop();

        // Each worker replaced the begin time in its own slot.
        for (int i = 0; i < 2; i++) {
            assertNotSame(initialBeginTimes.get(i), executor.getLastBeginRunnableTimes().get(i));
        }
        // There is one end time slot per worker, 2 in all.
        assertEquals(2, executor.getLastEndRunnableTimes().size());
    }
}
