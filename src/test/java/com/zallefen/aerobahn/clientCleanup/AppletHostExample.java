/*
 * Builds the applet and gives it a stub that reports itself active and returns null for the bases
 * and the context. It runs init then start, as a container would, and places the applet as the
 * content pane of a window that disposes on close. CleanupWindowsTest reuses show.
 */
package com.zallefen.aerobahn.clientCleanup;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Example: does an applet container's part for AerobahnCleanupApplet, which no container on a
 * current JDK loads: a stub that answers the "longhostname" parameter, then init and start, with
 * the applet shown in a window.
 */
public class AppletHostExample {

    public static AerobahnCleanupApplet show(final String longhostname) {
        AerobahnCleanupApplet applet = new AerobahnCleanupApplet();
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return null;
            }

            public URL getCodeBase() {
                return null;
            }

            public String getParameter(String name) {
                // Only the longhostname parameter is answered. Every other name gives null, as an
                // unset parameter would.
                return "longhostname".equals(name) ? longhostname : null;
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        });
        applet.init();
        applet.start();

        JFrame page = new JFrame("Aerobahn Client Cleanup applet");
        page.setContentPane(applet);
        page.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        page.setSize(540, 160);
        page.setVisible(true);
        return applet;
    }

    public static void main(String[] args) {
        // Without an argument, the window uses a fixed example hostname.
        show(args.length > 0 ? args[0] : "client-cleanup.example");
    }
}
