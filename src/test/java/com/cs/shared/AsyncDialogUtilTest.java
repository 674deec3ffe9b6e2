/*
 * Swing tests for AsyncDialogUtil: each test starts a method of this object by name through
 * startAsync on a visible frame, then uses latches and a queue to check that the method runs off
 * the event thread under a LoaderScreen glass pane, that Escape interrupts it and that an
 * exception is logged. The completion callback puts the method name into fertig, and each test
 * waits for that before it checks that the loader is hidden again. setUp must register the logger
 * and call initAsync before a test starts anything.
 */
package com.cs.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AsyncDialogUtilTest {

    private JFrame frame;
    /**
     * Receives the method name given to the completion callback; it is polled with a timeout, so a
     * hanging worker fails the test instead of blocking it.
     */
    private final BlockingQueue<String> fertig = new LinkedBlockingQueue<>();
    private final LogSammler log = new LogSammler();
    private final CountDownLatch gestartet = new CountDownLatch(1);
    /**
     * Holds arbeite inside its body until the test has inspected the loader; without it the loader
     * could already be hidden before the assertions run.
     */
    private final CountDownLatch weiter = new CountDownLatch(1);
    private final CountDownLatch unterbrochen = new CountDownLatch(1);
    private volatile String parameter;
    /**
     * Starts as true, so the assertFalse in the first test passes only if arbeite really ran off
     * the event dispatch thread.
     */
    private volatile boolean aufEdt = true;

    public void arbeite(String text, Integer zahl) throws Exception {
        parameter = text + zahl;
        aufEdt = SwingUtilities.isEventDispatchThread();
        AsyncDialogUtil.setText(text);
        gestartet.countDown();
        weiter.await(10, TimeUnit.SECONDS);
    }

    public void warte() throws Exception {
        gestartet.countDown();
        try {
            // This long sleep ends early only by interruption, so the latch below counts down only
            // if Escape cancels the worker with interruption.
            Thread.sleep(30000);
        } catch (InterruptedException ex) {
            unterbrochen.countDown();
            throw ex;
        }
    }

    public void wirf() {
        throw new IllegalStateException("kaputt");
    }

    @Before
    public void setUp() throws Exception {
        AsyncDialogUtil.initLogger(log.logger);
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame("Test");
            frame.setSize(300, 200);
            AsyncDialogUtil.initAsync(frame);
            frame.setVisible(true);
        });
    }

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    private void starte(String methode, Object[] params, Class... klassen) throws Exception {
        AsyncDialogUtil.startAsync(m -> fertig.add(m), frame, this, AsyncDialogUtilTest.class, methode, params, klassen);
    }

    private boolean loaderSichtbar() throws Exception {
        // The empty invokeAndWait lets events queued before it run first, such as the label text
        // that LoaderScreen.setText posts with invokeLater, before the glass pane is read.
        SwingUtilities.invokeAndWait(() -> { });
        return frame.getGlassPane().isVisible();
    }

    @Test
    public void methodeLaeuftImHintergrundUnterDemLoader() throws Exception {
        starte("arbeite", new Object[] { "Lade Daten", 7 }, String.class, Integer.class);
        assertTrue(gestartet.await(10, TimeUnit.SECONDS));
        assertEquals("Lade Daten7", parameter);
        assertFalse(aufEdt);
        assertTrue(frame.getGlassPane() instanceof LoaderScreen);
        assertTrue(loaderSichtbar());
        assertEquals("Lade Daten", ((JLabel) ((LoaderScreen) frame.getGlassPane()).getComponent(0)).getText());

        weiter.countDown();
        assertEquals("arbeite", fertig.poll(10, TimeUnit.SECONDS));
        assertFalse(loaderSichtbar());
    }

    @Test
    public void escapeBrichtAb() throws Exception {
        starte("warte", null);
        assertTrue(gestartet.await(10, TimeUnit.SECONDS));
        SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new KeyEvent(frame, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        assertEquals("warte", fertig.poll(10, TimeUnit.SECONDS));
        assertFalse(loaderSichtbar());
        assertTrue(unterbrochen.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void ausnahmeWirdGeloggt() throws Exception {
        starte("wirf", null);
        assertEquals("wirf", fertig.poll(10, TimeUnit.SECONDS));
        assertFalse(loaderSichtbar());
        LogRecord r = log.records.poll(10, TimeUnit.SECONDS);
        assertEquals(Level.SEVERE, r.getLevel());
        // The test expects the logged throwable to wrap the original exception two levels deep.
        assertEquals("kaputt", r.getThrown().getCause().getCause().getMessage());
    }
}
