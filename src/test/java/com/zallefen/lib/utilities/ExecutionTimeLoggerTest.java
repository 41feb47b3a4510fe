/*
 * Feeds samples to ExecutionTimeLogger and checks the table that ExecutionTimeLoggerTask prints
 * through SimpleLog. printedTable briefly redirects System.err, where SimpleLog writes, so the
 * printed table can be asserted on. Each test starts its loggers before adding samples and stops
 * them in finally, so none outlives its test.
 */
package com.zallefen.lib.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.commons.logging.impl.SimpleLog;
import org.junit.Test;

public class ExecutionTimeLoggerTest {

    /**
     * The level decides whether samples are kept; the tests below show trace keeps them and debug
     * does not.
     */
    private static SimpleLog log(int level) {
        SimpleLog log = new SimpleLog("executionTime.test");
        log.setLevel(level);
        return log;
    }

    private static String printedTable() {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Auto-flush makes everything printed reach captured before it is read.
        System.setErr(new PrintStream(captured, true));
        try {
            ExecutionTimeLoggerTask.printToLog();
        } finally {
            // Restored in finally so a throwing printToLog does not leave stderr captured for
            // later tests.
            System.setErr(err);
        }
        return captured.toString();
    }

    @Test
    public void printsATableOfTheSamplesWhileAtTraceLevel() {
        ExecutionTimeLogger logger = new ExecutionTimeLogger(log(SimpleLog.LOG_LEVEL_TRACE), "test");
        logger.start();
        try {
            // Samples of 5000 and 7000 appear as 5 and 7, so the table divides by 1000: average
            // 6000 becomes 6 and total 12000 becomes 12.
            logger.addSample("logged.sample", 5000);
            logger.addSample("logged.sample", 7000);

            String table = printedTable();

            assertTrue(table, table.matches("(?s).*\\|\\s+Metric\\s+\\|\\s+Count\\s+\\|\\s+Average\\s+\\|\\s+Total\\s+\\|\\s+Min\\s+\\|\\s+Max\\s+\\|.*"));
            assertTrue(table, table.matches("(?s).*\\|\\s+logged\\.sample\\s+\\|\\s+2\\s+\\|\\s+6\\s+\\|\\s+12\\s+\\|\\s+5\\s+\\|\\s+7\\s+\\|.*"));
            // A second print no longer shows the row, so printing consumes the collected
            // statistics.
            assertFalse(table, printedTable().contains("logged.sample"));
        } finally {
            logger.stop();
        }
    }

    @Test
    public void combinesAKeyFromSeveralLoggersIntoOneRow() {
        ExecutionTimeLogger first = new ExecutionTimeLogger(log(SimpleLog.LOG_LEVEL_TRACE), "first");
        ExecutionTimeLogger second = new ExecutionTimeLogger(log(SimpleLog.LOG_LEVEL_TRACE), "second");
        first.start();
        second.start();
        try {
            first.addSample("shared.sample", 5000);
            first.addSample("shared.sample", 7000);
            // A sample under the same key from a differently named logger still lands in the same
            // row as the first logger's samples.
            second.addSample("shared.sample", 3000);

            String table = printedTable();

            // count 3, average 5, total 15, min 3, max 7
            assertTrue(table, table.matches("(?s).*\\|\\s+shared\\.sample\\s+\\|\\s+3\\s+\\|\\s+5\\s+\\|\\s+15\\s+\\|\\s+3\\s+\\|\\s+7\\s+\\|.*"));
        } finally {
            first.stop();
            second.stop();
        }
    }

    @Test
    public void reportsNothingBelowTraceLevel() {
        ExecutionTimeLogger logger = new ExecutionTimeLogger(log(SimpleLog.LOG_LEVEL_DEBUG), "test");
        logger.addSample("hidden", 1);
        // At debug level addSample keeps nothing, so the statistics are empty even without start.
        assertTrue(logger.getAndResetStatistics().isEmpty());
    }
}
