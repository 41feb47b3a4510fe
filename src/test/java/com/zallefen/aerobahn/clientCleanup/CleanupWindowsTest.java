/*
 * Drives the real cleanup UI through Swing. Components are found by walking the container tree for
 * exact button or label text, clicks run on the event thread, and windows are awaited by polling.
 * Main-frame tests launch a child JVM running Driver with its own user.home and PATH, then judge
 * it by exit code and the printed message. Dialog and applet tests run in this JVM.
 */
package com.zallefen.aerobahn.clientCleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cleanup window, dialog and applet. These need a display (Xvfb in .ci/run). The window exits
 * the JVM, so it runs in a child JVM driven by {@link Driver}.
 */
public class CleanupWindowsTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @After
    public void closeWindows() {
        // Disposes every window in this JVM so that a frame left by one test cannot satisfy
        // waitForWindow in the next.
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    @Test
    public void refusesAWrongArgumentCount() {
        // One argument and four arguments are both refused. The other tests start the frame with
        // two, and the usage lists a third as optional.
        for (String[] args : new String[][] {{"Aerobahn"}, {"Aerobahn", "host", "%HOMEPATH%", "extra"}}) {
            try {
                AerobahnClientCleanupFrame.main(args);
                fail("no usage error for " + Arrays.toString(args));
            } catch (Exception e) {
                assertTrue(e.getMessage().endsWith("Usage: appname hostname [appdir_path]"));
            }
        }
    }

    @Test
    public void clearCacheShowsAReadableOutcomeAndExits() throws Exception {
        // The child JVM takes this folder as user.home, so the cache sits under
        // home/AppData/Local/appname/hostname. The nested sub folder means only a recursive delete
        // can remove it.
        File home = temporaryFolder.getRoot();
        File cache = new File(home, "AppData/Local/Aerobahn/host.example/sub");
        assertTrue(cache.mkdirs());

        // Without the stand-in on the PATH the Java cache cannot be cleared.
        Result result = runWindow("/usr/bin:/bin", home, "Clear Cache", "Aerobahn", "host.example");

        assertEquals(0, result.exitCode);
        // Uses contains rather than equals, since the message continues past the checked prefix.
        assertTrue(result.output, result.output.contains("message: <html>Cleared only the Aerobahn Cache.  "
                + "The Java Cache cannot be cleared.<br>Please try to clear the cache from your Java control panel.<br>If"));
        // The parent of sub is the hostname folder, which must be gone entirely.
        assertFalse(cache.getParentFile().exists());
    }

    @Test
    public void cancelExitsWithoutClearing() throws Exception {
        File cache = temporaryFolder.newFolder("AppData", "Local", "Aerobahn", "host.example");

        // No message pane appears on Cancel, so Driver keeps polling. The child ends only because
        // the window exits the JVM within the 60-second wait, and the cache is left in place.
        Result result = runWindow(System.getenv("PATH"), temporaryFolder.getRoot(), "Cancel", "Aerobahn", "host.example");

        assertEquals(0, result.exitCode);
        assertFalse(result.output, result.output.contains("message:"));
        assertTrue(cache.exists());
    }

    @Test
    public void dialogCancelClosesOnlyTheDialog() throws Exception {
        // ClientCleanupDialog.main runs on its own thread so the test can click while it runs. The
        // join then shows that main returns once the dialog closes.
        Thread program = new Thread(new Runnable() {
            public void run() {
                ClientCleanupDialog.main(new String[0]);
            }
        });
        program.start();
        Window dialog = waitForWindow(ClientCleanupDialog.class);

        click(dialog, "Cancel");

        program.join(10000);
        assertFalse(program.isAlive());
        assertFalse(dialog.isDisplayable());
        assertTrue(dialog.getOwner().isDisplayable());
    }

    @Test
    public void appletShowsItsTitleAndOpensTheCleanupWindow() throws Exception {
        AerobahnCleanupApplet applet = AppletHostExample.show("host.example");

        assertNotNull(find(applet.getContentPane(), "CLIENT CLEANUP"));
        assertNotNull(find(applet.getContentPane(), "Clear the Aerobahn cache and/or the Java cache on the client PC"));
        // The applet's frame field is read directly, which the shared package allows.
        assertTrue(applet.aerobahnClientCleanupFrame.isVisible());
        assertNotNull(find(applet.aerobahnClientCleanupFrame, "Clear Cache"));
    }

    /** The first component below the container that the test accepts, depth first. */
    static Component find(Container container, Predicate<Component> test) {
        // Each child is tested before its own children are searched, so an outer match wins over a
        // deeper one. The container itself is never tested.
        for (Component component : container.getComponents()) {
            if (test.test(component)) {
                return component;
            }
            if (component instanceof Container) {
                Component found = find((Container) component, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The button or label showing the text. */
    static Component find(Container container, final String text) {
        // Text must match exactly, so HTML-wrapped or padded text is not found.
        return find(container, component -> (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
                || (component instanceof JLabel && text.equals(((JLabel) component).getText())));
    }

    static void click(final Container container, final String text) throws Exception {
        // invokeLater returns before the click happens. If no button matches, the failure is
        // thrown on the event thread, not in the caller.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                ((AbstractButton) find(container, text)).doClick();
            }
        });
    }

    static Window waitForWindow(Class<?> type) throws InterruptedException {
        // 200 polls of 50 ms give a window about 10 seconds to start showing.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static class Result {
        int exitCode;
        String output;
    }

    private static Result runWindow(String path, File home, String button, String... args)
            throws IOException, InterruptedException {
        // Uses the same java binary and class path as this JVM, with user.home overridden so the
        // child touches only the temporary folder.
        ProcessBuilder builder = new ProcessBuilder(
                System.getProperty("java.home") + "/bin/java", "-Duser.home=" + home,
                "-cp", System.getProperty("java.class.path"), Driver.class.getName(), button);
        builder.command().addAll(Arrays.asList(args));
        builder.environment().put("PATH", path);
        // stderr is merged into the output, so a stack trace from the child shows in the assertion
        // message.
        builder.redirectErrorStream(true);
        Process process = builder.start();
        assertTrue("the window did not exit", process.waitFor(60, TimeUnit.SECONDS));
        Result result = new Result();
        result.exitCode = process.exitValue();
        result.output = IOUtils.toString(process.getInputStream(), StandardCharsets.UTF_8);
        return result;
    }

    /**
     * Starts the window as its users do, clicks a button, prints the message shown and dismisses it.
     */
    public static class Driver {
        public static void main(String[] args) throws Exception {
            // args[0] names the button; the rest are the frame's own arguments.
            AerobahnClientCleanupFrame.main(Arrays.copyOfRange(args, 1, args.length));
            Window frame = waitForWindow(AerobahnClientCleanupFrame.class);
            click(frame, args[0]);
            while (true) {
                for (Window window : Window.getWindows()) {
                    // Any other showing window is checked for a JOptionPane, which carries the
                    // outcome message.
                    if (window != frame && window.isShowing()) {
                        final JOptionPane pane = (JOptionPane) find(window, JOptionPane.class::isInstance);
                        if (pane != null) {
                            System.out.println("message: " + pane.getMessage());
                            EventQueue.invokeLater(new Runnable() {
                                public void run() {
                                    // Setting the value on the event thread closes the option pane
                                    // as if OK were pressed.
                                    pane.setValue(JOptionPane.OK_OPTION);
                                }
                            });
                            // Returning from main does not end the JVM while windows stay
                            // displayable; the child ends when the window exits it.
                            return;
                        }
                    }
                }
                Thread.sleep(50);
            }
        }
    }
}
