/*
 * Shows the cleanup panel in a document-modal dialog owned by a caller's window. Cancel and the
 * close box only hide and dispose the dialog and leave the JVM running, although the panel's Clear
 * Cache button still exits it.
 */
package com.zallefen.aerobahn.clientCleanup;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Document-modal dialog that hosts the ClientCleanupPanel.
 */
public class ClientCleanupDialog extends JDialog {

    private ClientCleanupPanel clientCleanupPanel;

    public ClientCleanupDialog(Window window, String appname, String hostname, String appdirPath) {

        // DOCUMENT_MODAL blocks input to the owner and the other windows of its document while the
        // dialog shows, but not to unrelated top-level windows.
        super(window, "Client Cleanup", Dialog.ModalityType.DOCUMENT_MODAL);

        // Unlike the frame, the appdir path is passed on unsanitised; ClearCacheAction normalises
        // it itself.
        initComponents(appname, hostname, appdirPath);
    }

    private void initComponents(String appname, String hostname, String appdirPath) {

        clientCleanupPanel = new ClientCleanupPanel(appname, hostname, appdirPath);

        clientCleanupPanel.getCancelButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        });

        setContentPane(clientCleanupPanel);
        getRootPane().setDefaultButton(clientCleanupPanel.getCancelButton());

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onCancel();
            }
        });

        pack();
        ClientCleanupUtility.centerOnScreen(this, false);
    }

    private void onCancel() {
        setVisible(false);
        dispose();
    }

    /**
     * Demo entry point with a fixed hostname and no appdir path, using an owner JFrame that is
     * never made visible.
     */
    public static void main(String[] args) {

        ClientCleanupDialog clientCleanupDialog = new ClientCleanupDialog(new JFrame(), "Aerobahn",
                "client-cleanup.example", null);

        ClientCleanupUtility.centerOnScreen(clientCleanupDialog, true);

        clientCleanupDialog.setVisible(true);
    }
}
