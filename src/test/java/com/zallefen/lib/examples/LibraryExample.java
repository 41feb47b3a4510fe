/*
 * Shows two library pieces. A fixed clock drives a TimeBasedExpirationMap so expiry shows without
 * waiting. An anonymous QueueTask prints each batch it handles while a latch holds main until all
 * messages are done.
 */
package com.zallefen.lib.examples;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.collections.TimeBasedExpirationMap;
import com.zallefen.lib.utilities.jmx.path.StandardJMXPathImpl;
import com.zallefen.lib.utilities.logging.StringTableUtility;
import com.zallefen.lib.utilities.threading.QueueTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Example: an expiring map of sessions and a queue task that handles messages in batches on its own
 * thread, printing what they did.
 */
public class LibraryExample {

    public static void main(String[] args) throws Exception {
        // Sessions live one minute; the clock is fixed so the example runs in no time.
        JavaDateTimeUtils.useFixedClockAt(0L);
        TimeBasedExpirationMap<String, String> sessions = TimeBasedExpirationMap.newMap(60000);
        sessions.put("alice", "session-1");
        JavaDateTimeUtils.useFixedClockAt(30000L);
        sessions.put("bob", "session-2");
        // At 61000 ms the first entry is 61 s old, past the 60 s lifetime, while the second is
        // only 31 s old.
        JavaDateTimeUtils.useFixedClockAt(61000L);
        List<Object[]> rows = new ArrayList<Object[]>();
        for (String user : Arrays.asList("alice", "bob")) {
            rows.add(new Object[] {user, sessions.get(user)});
        }
        // The real clock is restored before the queue task starts.
        JavaDateTimeUtils.useSystemDefaultZoneClock();
        System.out.println("Sessions 61 s after alice logged in:");
        System.out.print(StringTableUtility.getStringTable(Arrays.asList("User", "Session"), rows));

        // One count per message, so the await ends once all five are handled, however they are
        // split into batches.
        final CountDownLatch processed = new CountDownLatch(5);
        QueueTask<String> printer = new QueueTask<String>(200L, "example-printer", new StandardJMXPathImpl("example", "printer")) {
            @Override
            protected void processMessages(List<String> messages) {
                System.out.println(Thread.currentThread().getName() + " processed " + messages);
                for (int i = 0; i < messages.size(); i++) {
                    processed.countDown();
                }
            }
        };
        printer.start();
        for (int i = 1; i <= 5; i++) {
            printer.receive("message " + i);
        }
        // The wait is capped at 10 seconds, and stop runs either way.
        processed.await(10, TimeUnit.SECONDS);
        printer.stop();
    }
}
