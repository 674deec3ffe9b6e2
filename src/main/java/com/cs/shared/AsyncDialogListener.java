/*
 * Callback that CSAsyncWorker invokes with the finished method's name.
 */
package com.cs.shared;

public interface AsyncDialogListener {

    void AsyncDone(String Methode);

}
