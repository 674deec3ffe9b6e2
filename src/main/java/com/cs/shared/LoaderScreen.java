package com.cs.shared;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Glass pane, die waehrend einer asynchronen Methode ueber dem Dialog liegt und den Fortschrittstext zeigt.
 */
public class LoaderScreen extends JPanel {

    private final JLabel label = new JLabel("", SwingConstants.CENTER);

    public LoaderScreen() {
        super(new BorderLayout());
        // Transparent, so the dialog stays visible underneath while the text is shown.
        setOpaque(false);
        add(label, BorderLayout.CENTER);
        // nimmt die Mausklicks, solange sie sichtbar ist
        addMouseListener(new MouseAdapter() {
        });
    }

    /**
     * This is also called from the worker thread, so the label is changed later on the event
     * thread.
     */
    public void setText(String text) {
        SwingUtilities.invokeLater(() -> label.setText(text));
    }

}
