/*
 * JUL handler that queues every record from its own anonymous logger, so a test can hand that
 * logger to the code under test and then poll what it logged.
 */
package com.cs.shared;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Sammelt die Log-Eintraege eines eigenen Loggers fuer die Tests. */
class LogSammler extends Handler {

    final BlockingQueue<LogRecord> records = new LinkedBlockingQueue<>();
    final Logger logger = Logger.getAnonymousLogger();

    LogSammler() {
        // Parent handlers are turned off so that records do not also reach the console.
        logger.setUseParentHandlers(false);
        logger.addHandler(this);
    }

    @Override
    public void publish(LogRecord r) {
        records.add(r);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
