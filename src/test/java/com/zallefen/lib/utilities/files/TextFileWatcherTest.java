/*
 * Checks that TextFileWatcher hands its listener the watched file's lines once the file is created
 * and again after it is rewritten. Deliveries cross from the watcher's callback to the test thread
 * through the deliveries queue, which awaitLines drains until the expected list appears.
 */
package com.zallefen.lib.utilities.files;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFileWatcherTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final BlockingQueue<List<String>> deliveries = new LinkedBlockingQueue<List<String>>();

    /** Waits for the listener to be handed the given lines; earlier partial reads are skipped. */
    private void awaitLines(String... lines) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        List<String> last = null;
        while (System.nanoTime() < deadline) {
            // The short poll lets the loop recheck the 20 s deadline; a null result only means
            // nothing arrived yet.
            last = deliveries.poll(100, TimeUnit.MILLISECONDS);
            if (Arrays.asList(lines).equals(last)) {
                return;
            }
        }
        // Fails showing the last delivery seen, which is null if the final poll got nothing.
        assertEquals(Arrays.asList(lines), last);
    }

    @Test
    public void theListenerGetsTheLinesWhenTheFileIsCreatedAndChanged() throws Exception {
        File file = new File(folder.getRoot(), "watched.txt");
        TextFileWatcher watcher = new TextFileWatcher(file, new TextFileWatcher.TextFileListener() {
            public void fileUpdated(List<String> content) {
                deliveries.add(content);
            }
        }, 10L);
        watcher.init();
        try {
            // A write to another file in the same folder; any delivery it caused would not match
            // and would be skipped.
            Files.write(new File(folder.getRoot(), "other.txt").toPath(), "ignored".getBytes(StandardCharsets.UTF_8));
            Files.write(file.toPath(), "first\nsecond".getBytes(StandardCharsets.UTF_8));
            awaitLines("first", "second");

            Files.write(file.toPath(), "changed".getBytes(StandardCharsets.UTF_8));
            awaitLines("changed");
        } finally {
            // Stops the watcher even when an await fails.
            watcher.destroy();
        }
    }
}
