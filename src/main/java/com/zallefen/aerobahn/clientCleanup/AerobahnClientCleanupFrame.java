/*
 * Builds the standalone window around a ClientCleanupPanel, either from main with command-line
 * arguments or from a caller that constructs it. The appdir path is sanitized before the panel
 * sees it, so null, empty or the $appdir_path token all select the default cache location. The
 * panel's Cancel button and the window's close box both go to onCancel, which ends the JVM; Clear
 * Cache exits through the panel itself.
 */
package com.zallefen.aerobahn.clientCleanup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Frame that hosts the ClientCleanupPanel; closing or cancelling it exits the application.
 */
public class AerobahnClientCleanupFrame extends JFrame {

    public AerobahnClientCleanupFrame(String appname, String hostname, String appdirPath) {

        super("Aerobahn Client Cleanup");

        initComponents(appname, hostname, ClientCleanupUtility.getSanitizedAppdirPath(appdirPath));
    }

    private void initComponents(String appname, String hostname, String appdirPath) {

        ClientCleanupPanel clientCleanupPanel = new ClientCleanupPanel(appname, hostname, appdirPath);

        clientCleanupPanel.getCancelButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        });


        setContentPane(clientCleanupPanel);
        // With Cancel as the default button, pressing Enter in the window cancels and exits rather
        // than clearing caches.
        getRootPane().setDefaultButton(clientCleanupPanel.getCancelButton());

        // DO_NOTHING_ON_CLOSE leaves the close box entirely to the listener below, so closing
        // always runs onCancel and exits.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onCancel();
            }
        });

        // pack must come before centering because centerOnScreen reads the current width and
        // height; with absolute false the position is halved, e.g. a 400x200 frame on a 1920x1080
        // screen lands at (380, 220).
        pack();
        ClientCleanupUtility.centerOnScreen(this, false);
    }

    private void onCancel() {
        dispose();
        setVisible(false);

        System.exit(0);
    }

    public static void main(String[] args) throws Exception {

        // Only two or three arguments are accepted; any other count throws before a window is
        // created.
        if (args.length < 2 || args.length > 3) {
            String usage = "Usage: appname hostname [appdir_path]";
            throw new Exception("Invalid Client Cleanup Arguments.\n" + usage);
        } else {
            String appname = args[0];
            String hostname = args[1];

            String appdirPath = null;
            if (args.length == 3) {
                appdirPath = args[2];
            }

            AerobahnClientCleanupFrame frame = new AerobahnClientCleanupFrame(appname, hostname, appdirPath);
            // Re-centres with absolute true, replacing the halved position set in initComponents,
            // so main shows the frame at the exact screen centre.
            ClientCleanupUtility.centerOnScreen(frame, true);
            frame.setVisible(true);
        }
    }
}
