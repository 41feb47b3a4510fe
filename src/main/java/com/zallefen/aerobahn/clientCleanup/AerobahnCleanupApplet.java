package com.zallefen.aerobahn.clientCleanup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Applet that shows a short description of the client cleanup and opens the Aerobahn Client Cleanup frame.
 */
public class AerobahnCleanupApplet extends JApplet {

    AerobahnClientCleanupFrame aerobahnClientCleanupFrame;

    @Override
    public void init() {

        // The frame is built once, in init, with a null appdir path, so the cache is looked up in
        // the default location. The hostname comes from the "longhostname" applet parameter.
        aerobahnClientCleanupFrame = new AerobahnClientCleanupFrame("Aerobahn", getParameter("longhostname"), null);
    }

    @Override
    public void start() {

        JLabel aerobahnLabel = new JLabel("AEROBAHN ");
        JLabel clientCleanupLabel = new JLabel("CLIENT CLEANUP");
        final JLabel description = new JLabel("Clear the Aerobahn cache and/or the Java cache on the client PC");
        Font font = new Font("Browallia New", Font.PLAIN, 24);
        // deriveFont keeps the Browallia New family and only changes style and size: bold 36 here,
        // plain 36 for the second label, and 18 for the description.
        font = font.deriveFont(Font.BOLD, 36f);
        aerobahnLabel.setFont(font);
        font = font.deriveFont(Font.PLAIN, 36f);
        clientCleanupLabel.setFont(font);
        // The single-argument deriveFont keeps the current style, which is plain after the step
        // above.
        font = font.deriveFont(18f);
        description.setFont(font);

        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(10, 10, 10, 10));
        getContentPane().add(panel);

        JPanel titlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        titlePanel.add(aerobahnLabel);
        titlePanel.add(clientCleanupLabel);
        // we set the maximum size of the JPanel so that it won't exceed this height when displayed in the JApplet.
        // Note that the panel may very well end up a bit shorter than this if the components within it are not tall enough.
        titlePanel.setPreferredSize(new Dimension(500, 50));
        titlePanel.setMaximumSize(new Dimension(500, 50));
        // the alignment x has to be set so that the components are left-aligned.
        titlePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel descriptionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        descriptionPanel.add(description);
        // we set the dimensions of the JPanel like the other panel so that it won't exceed the width or height when displayed in the JApplet.
        descriptionPanel.setPreferredSize(new Dimension(500, 50));
        descriptionPanel.setMaximumSize(new Dimension(500, 50));
        descriptionPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // BoxLayout.Y_AXIS stacks the title row above the description row. The maximum sizes set
        // above stop BoxLayout from stretching either row to the full applet height.
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.add(titlePanel);
        panel.add(descriptionPanel);
        // The glue takes up the leftover height so that both rows stay at the top.
        panel.add(Box.createVerticalGlue());


        // The frame created in init is shown here. Closing or cancelling it calls System.exit.
        aerobahnClientCleanupFrame.setVisible(true);

        // bring the frame to the front and repaint it once it is shown
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                aerobahnClientCleanupFrame.toFront();
                aerobahnClientCleanupFrame.repaint();
            }
        });

    }

    @Override
    public void destroy() {
        // close the frame's window and release the reference so it can be garbage collected
        aerobahnClientCleanupFrame.dispose();
        aerobahnClientCleanupFrame = null;
    }
}
