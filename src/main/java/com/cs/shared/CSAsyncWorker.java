/*
 * SwingWorker that invokes one reflected method off the event thread. On completion it notifies
 * the listener, hides the loader pane and logs any exception the method threw.
 */
package com.cs.shared;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

class CSAsyncWorker<V> extends SwingWorker {

    Method method;
    Object params[];
    Component loaderPane;
    Object callerInstance;
    Logger logger;
    AsyncDialogListener listener;

    public CSAsyncWorker(Method m, Object p[], Object ci, Component lPane, Logger l, AsyncDialogListener li) {
        method = m;
        params = p;
        callerInstance = ci;
        loaderPane = lPane;
        logger = l;
        listener = li;
    }

//invokes the target method in the background thread
    @Override
    protected Void doInBackground() throws Exception {
        // A null callerInstance works only for static methods; exceptions come back wrapped and
        // surface in done through get.
        method.invoke(callerInstance, params);
        return null;
    }


//when our task is finished, this method is called
    @Override
    protected void done() {
        if (listener != null) {
            listener.AsyncDone(method.getName());
        }
        loaderPane.setVisible(false);
        try {
            // get would throw CancellationException for a cancelled task, so it is skipped;
            // otherwise it rethrows the method's failure as an ExecutionException.
            if (!super.isCancelled()) {
                super.get();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (logger != null) {
                logger.log(Level.SEVERE, null, ex);
            }
        }
    }
}
