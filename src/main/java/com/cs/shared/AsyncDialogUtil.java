/*
 * Runs a named public method for a Swing dialog or frame on a background SwingWorker while a
 * LoaderScreen glass pane covers the window. initAsync must be called on the window first. It
 * installs the LoaderScreen that startAsync later casts back from getGlassPane, and it registers
 * the single shared CancelKeyProcessor that startAsync hands each new worker. The startAsync
 * overloads funnel into the listener version, which resolves the method by reflection, shows the
 * screen and executes a CSAsyncWorker.
 */
package com.cs.shared;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.Method;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class AsyncDialogUtil {

    /**
     * Screen of the latest startAsync; setText writes only here, so the text of an earlier,
     * still-running task is no longer reached.
     */
    private static LoaderScreen currentScreen;
    private static Logger logger;

    /**
     * Registered with the KeyboardFocusManager once for the whole class; each startAsync swaps in
     * its own worker, so it sees only the newest task.
     */
    private static CancelKeyProcessor cancelProcessor;

    public static void initLogger(Logger log) {
        logger = log;
    }

    public static void initAsync(Object dialog) {
        LoaderScreen loaderScreen = new LoaderScreen();
        if (dialog instanceof JDialog) {
            ((JDialog) dialog).setGlassPane(loaderScreen);
        } else if (dialog instanceof JFrame) {
            ((JFrame) dialog).setGlassPane(loaderScreen);
        }
        if (cancelProcessor == null) {
            cancelProcessor = new CancelKeyProcessor();
            KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            kfm.addKeyEventPostProcessor(cancelProcessor);
        }
    }

    public static void startAsync(Object callerDialog, Class callerClass,
            String methodName, Object params[], Class... paramClasses) throws Exception {
        startAsync(callerDialog, callerDialog, callerClass, methodName, params, paramClasses);
    }

    public static void startAsync(Object callerDialog, Object callerInstance, Class callerClass,
            String methodName, Object params[], Class... paramClasses) throws Exception {
        startAsync(null, callerDialog, callerInstance, callerClass, methodName, params, paramClasses);
    }

    public static void startAsync(AsyncDialogListener li, Object callerDialog, Object callerInstance,
            Class callerClass, String methodName, Object params[], Class... paramClasses) throws Exception {

        Method method = callerClass.getMethod(methodName, paramClasses);

        if (callerDialog instanceof JDialog) {
            currentScreen = (LoaderScreen) ((JDialog) callerDialog).getGlassPane();
        } else if (callerDialog instanceof JFrame) {
            currentScreen = (LoaderScreen) ((JFrame) callerDialog).getGlassPane();
        }
        currentScreen.setVisible(true);
        CSAsyncWorker<Void> task = new CSAsyncWorker<>(method, params, callerInstance, currentScreen, logger, li);
        cancelProcessor.setWorker(task);
        task.execute();
    }

    public static void setText(String text) {
        if (currentScreen != null) {
            currentScreen.setText(text);
        }
    }

}
