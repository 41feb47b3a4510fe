/*
 * Checks that QueueSizeLogger returns a message only when the queue's fill band changes, and null
 * otherwise. at refills the shared capacity-10 queue to the given size and takes one reading, so
 * the sequence of calls matters: the logger remembers the last band it reported.
 */
package com.zallefen.lib.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.apache.commons.logging.LogFactory;
import org.junit.Test;

public class QueueSizeLoggerTest {

    /**
     * Capacity 10 matches the 10 passed to the logger, so each item is 10% of full.
     */
    private final BlockingQueue<Integer> queue = new ArrayBlockingQueue<Integer>(10);
    private final QueueSizeLogger logger =
            new QueueSizeLogger(LogFactory.getLog(QueueSizeLoggerTest.class), queue, 10, null, "Inbox");

    private String at(int size) {
        queue.clear();
        for (int i = 0; i < size; i++) {
            queue.add(i);
        }
        return logger.getQueuePercentFullLogString();
    }

    @Test
    public void reportsEachBandOnEntryAndTheRecovery() {
        // The very first reading reports the lowest band.
        assertEquals("Inbox size below 10%.", at(0));
        assertNull(at(0));
        // One item, 10%, is expected to give null here, and again below after dropping from
        // 20-30%.
        assertNull(at(1));
        assertEquals("Inbox is 20-30% full", at(2));
        assertNull(at(2));
        assertEquals("Inbox is 30-40% full", at(3));
        // Dropping from 30-40% back to 20-30% is reported too, so decreases count as changes.
        assertEquals("Inbox is 20-30% full", at(2));
        assertNull(at(1));
        assertEquals("Inbox is 90-100% full", at(10));
        // Going from full to empty reports the lowest band again, because the band changed.
        assertEquals("Inbox size below 10%.", at(0));
    }
}
