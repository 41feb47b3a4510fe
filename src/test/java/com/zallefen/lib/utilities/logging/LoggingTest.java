/*
 * Swaps System.out and System.err for one shared buffer around each test and restores them
 * afterwards, so both printed and logged text can be read back from it. The tests search that
 * buffer, or wait on it, for the exact log lines the library produces.
 */
package com.zallefen.lib.utilities.logging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallefen.lib.utilities.ConsoleRedirectionUtility;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The library logs to the console through SLF4J's simple binding (info level by default), so the
 * log is read from the captured console.
 */
public class LoggingTest {

    private final PrintStream out = System.out;
    private final PrintStream err = System.err;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @Before
    public void captureTheConsole() {
        System.setOut(new PrintStream(console, true));
        System.setErr(new PrintStream(console, true));
    }

    @After
    public void restoreTheConsole() {
        System.setOut(out);
        System.setErr(err);
    }

    private String console() {
        // Reads under the buffer's own lock, which its synchronized write methods also take.
        synchronized (console) {
            return console.toString();
        }
    }

    @Test
    public void consoleOutputReachesTheLog() throws Exception {
        ConsoleRedirectionUtility.setupLogRedirection();
        System.out.println("printed line");
        // The cast selects println(Object) rather than println(String).
        System.err.println((Object) "second line");

        String newline = System.lineSeparator();
        // Both printed lines arrive as one ERROR record under ConsoleRedirectionUtility's logger
        // name; the message keeps its final newline, so the record ends with an empty line.
        String logLine = "ERROR " + ConsoleRedirectionUtility.class.getName() + " - printed line" + newline + "second line" + newline + newline;
        long deadline = System.currentTimeMillis() + 10000;
        while (!console().contains(logLine) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // The raw text is also printed, and it comes before the log record.
        assertTrue(console(), console().startsWith("printed line" + newline + "second line" + newline));
        assertTrue(console(), console().contains(logLine));
    }

    @Test
    public void contextLogsAreGatedByTheActivationLogger() {
        ContextSpecificLogger logger = new ContextSpecificLogger(LoggingTest.class);
        logger.debug("site-1", "hidden detail");
        logger.info("site-1", "shown");
        logger.warn(null, "no context");

        // Debug is off, so the first message is dropped; the logger name gains .contextSpecific.
        // and the context, and a null context shows as the text null.
        assertFalse(logger.isDebugEnabled());
        assertFalse(console(), console().contains("hidden detail"));
        assertTrue(console(), console().contains("INFO " + LoggingTest.class.getName() + ".contextSpecific.site-1 - shown"));
        assertTrue(console(), console().contains("WARN " + LoggingTest.class.getName() + ".contextSpecific.null - no context"));
    }
}
