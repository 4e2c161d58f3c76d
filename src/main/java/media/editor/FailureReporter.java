/*
 * Forwards failures to the process's error listener while holding errorLock, then logs the second
 * code and message.
 */
package media.editor;

import com.galravan.mdlog.MDLog;

import app.media.edit.callback.ErrorListener;

/**
 * error listener impl
 */
public class FailureReporter implements ErrorListener {

    public final VallaRiaViewModel process;

    public FailureReporter(VallaRiaViewModel process) {
        this.process = process;
    }

    @Override
    public void onFailed(int i, int i2, String s) {

        // Both the null check and the call happen under errorLock, so the listener cannot change
        // between them.
        synchronized (process.errorLock) {
            if (process.errorListener != null) {
                process.errorListener.onFailed(i, i2, s);
            }

            MDLog.e("EditProcess", "process failed by " + i2 + s, null);
        }
    }
}
