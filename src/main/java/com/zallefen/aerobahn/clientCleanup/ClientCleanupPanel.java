/*
 * Lays out a title, an explanatory label, and Clear Cache and Cancel buttons, and runs the cleanup
 * when Clear Cache is clicked. The click clears the Java cache and then the application cache
 * through a ClearCacheAction built from the constructor's arguments, picks one of four messages
 * from the two outcomes, shows it modally, then ends the JVM. Cancel gets no listener here; the
 * hosting frame or dialog attaches its own through getCancelButton, so what Cancel does depends on
 * the host.
 */
package com.zallefen.aerobahn.clientCleanup;

import com.zallefen.lib.getdownUtilities.DefaultSystemProperties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Panel with a title, a short explanation and the Clear Cache and Cancel buttons.
 * Clearing the cache shows the outcome in a message dialog and then exits the application.
 */
public class ClientCleanupPanel extends JPanel {

    /**
     * Created once per panel, so every click uses the same appname, hostname and appdir path.
     */
    private ClearCacheAction clearCacheAction;
    private JButton cancelButton;

    /**
     * @param longHostname the hostname whose cache directory is cleared
     * @param appdirPath   optional non-default Aerobahn home directory; null, empty or the
     *                     $appdir_path token selects the default location
     */
    public ClientCleanupPanel(String appname, String longHostname, String appdirPath) {
        // longHostname becomes ClearCacheAction's hostname, the last path element of the deleted
        // directory.
        clearCacheAction = new ClearCacheAction(new DefaultSystemProperties(), appdirPath, appname, longHostname);
        initComponents();
    }

    private void initComponents() {

        // Top Row
        JLabel titleLabel = new JLabel();
        // Keeps the look-and-feel's default font family and changes only the style and size.
        titleLabel.setFont(new Font(titleLabel.getFont().getName(), Font.BOLD, 18));
        titleLabel.setText("Aerobahn Client Cleanup");

        JPanel titlePanel = new JPanel();
        titlePanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        titlePanel.add(titleLabel);


        // Bottom Row
        JButton clearCacheButton = new JButton();
        clearCacheButton.setText("Clear Cache");
        // Runs on the event dispatch thread, so the interface stays blocked until both caches have
        // been processed.
        clearCacheButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearCacheActionPerformed();
            }
        });

        // Left without a listener so each host decides whether cancelling only closes its window
        // or exits.
        cancelButton = new JButton();
        cancelButton.setText("Cancel");

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        buttonPanel.add(clearCacheButton);
        buttonPanel.add(cancelButton);
        buttonPanel.setBorder(new EmptyBorder(10, 10, 10, 10));


        // Center Row
        JLabel warningLabel = new JLabel(
                "<html>Clearing the Java cache and the Aerobahn cache can correct start-up problems. " +
                        "<br>You may notice that Aerobahn takes longer than usual to start up the first time after " +
                        "<br>you clear the cache, but this is a one-time event. Click Clear Cache to start.</html>");
        warningLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        warningLabel.setAlignmentY(Component.CENTER_ALIGNMENT);

        JPanel warningPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        warningPanel.add(warningLabel);


        // BorderLayout puts the title at the top, the explanation in the centre and the buttons at
        // the bottom; the host's pack sizes the window to their preferred sizes.
        setLayout(new BorderLayout());
        add(titlePanel, BorderLayout.NORTH);
        add(warningPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    public void clearCacheActionPerformed() {

        // Repeats the logic of ClearCacheAction.clearCacheActionPerformed instead of calling it:
        // only FILES_DELETED counts as success, so a missing cache directory still produces a
        // failure message.
        final boolean javaCacheSuccessfullyCleared = clearCacheAction.clearJavaCache();
        final DeletionResult aerobahnCacheDeletionResult = clearCacheAction.clearAerobahnCache();
        final boolean aerobahnCacheSuccessfullyCleared =
                DeletionResult.FILES_DELETED.equals(aerobahnCacheDeletionResult);

        if (javaCacheSuccessfullyCleared && aerobahnCacheSuccessfullyCleared) {
            JOptionPane.showMessageDialog(this, ClientCleanupMessages.SUCCESS_MESSAGE,
                    "Cache cleared",
                    JOptionPane.INFORMATION_MESSAGE);
        } else {
            // If only the Java cache was cleared, AB_CACHE_FAILURE_MESSAGE is wrapped in html
            // here; if only the Aerobahn cache was cleared, getFormattedMessage turns the %s
            // markers of JAVA_CACHE_FAILURE_MESSAGE into <br>.
            if (javaCacheSuccessfullyCleared) {
                JOptionPane.showMessageDialog(this, "<html>" + ClientCleanupMessages.AB_CACHE_FAILURE_MESSAGE + "</html>",
                        "Unable to clear cache",
                        JOptionPane.WARNING_MESSAGE);
            } else if (aerobahnCacheSuccessfullyCleared) {
                JOptionPane.showMessageDialog(this, ClientCleanupUtility.getFormattedMessage(true, ClientCleanupMessages.JAVA_CACHE_FAILURE_MESSAGE),
                        "Unable to clear cache",
                        JOptionPane.WARNING_MESSAGE);
            } else {
                // Both failed: the three %s markers become <br>, and the first two leave a blank
                // line between the cache-location and Java-cache sentences.
                JOptionPane.showMessageDialog(this, ClientCleanupUtility.getFormattedMessage(true, ClientCleanupMessages.AB_AND_JAVA_CACHE_FAILURE_MESSAGE),
                        "Unable to clear cache",
                        JOptionPane.WARNING_MESSAGE);
            }
        }

        // showMessageDialog blocks until the user closes it, so the exit comes only after the
        // outcome is seen; it ends the JVM even when the panel sits in ClientCleanupDialog.
        System.exit(0);
    }

    /**
     * Hosts attach their close behaviour here and also make this button the root pane's default,
     * so Enter triggers Cancel.
     */
    public JButton getCancelButton() {
        return cancelButton;
    }
}
