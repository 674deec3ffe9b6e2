/*
 * Global key post-processor that, on an Escape key press while the worker set through setWorker is
 * still running, cancels it with interruption and returns true to end further handling of the
 * event; every other event passes on.
 */
package com.cs.shared;

import java.awt.KeyEventPostProcessor;
import java.awt.event.KeyEvent;

/**
 * Bricht den laufenden CSAsyncWorker mit Escape ab.
 */
class CancelKeyProcessor implements KeyEventPostProcessor {

    private CSAsyncWorker worker;

    public void setWorker(CSAsyncWorker w) {
        worker = w;
    }

    @Override
    public boolean postProcessKeyEvent(KeyEvent e) {
        if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ESCAPE
                && worker != null && !worker.isDone()) {
            worker.cancel(true);
            return true;
        }
        return false;
    }

}
