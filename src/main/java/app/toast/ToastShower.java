/*
 * Static toast facade over one shared instance, current, created lazily as a SystemToast. When
 * AppContext reports an activity, the toast is shown directly; otherwise a coded message goes to a
 * main-looper handler that calls back into showWithDuration or show. appContext must be set first,
 * as PlayerManager.init does.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import c.AppContext;
import app.video.core.error.ErrorReporter;

public class ToastShower {
    /**
     * Shared by every static show method and by ToastHandler, and created on first use.
     */
    public static ToastShower current = null;
    public Toast toast = null;

    /**
     * Message.what codes understood by ToastHandler.
     */
    static final int TOAST_MESSAGE_WITHTIME = 1365;
    static final int TOAST_MESSAGE_QUEUED = 1366;
    static final int TOAST_MESSAGE_QUEUED_WITHTIME = 1367;

    public static Handler mainHandler;

    static {
        mainHandler = new ToastHandler(Looper.getMainLooper());
    }

    public static Context appContext;

    /**
     * The subclass's createToast runs from here, so its toast exists once super() returns.
     */
    public ToastShower() {
        if (appContext == null) {
            throw new RuntimeException("Showner not been activated. You must call 'doEnable(Context c)' method before");
        }

        createToast();
    }

    public static void showToast(CharSequence txt) {
        if (!AppContext.checkOldStyleToast())
            return;

        if (AppContext.checkIfActivityExists()) {
            showWithDuration(txt, Toast.LENGTH_SHORT);
        } else {
            // ToastHandler passes this to showWithDuration, using arg1 as the duration.
            Message msg = Message.obtain();
            msg.what = TOAST_MESSAGE_WITHTIME;
            msg.obj = txt;
            msg.arg1 = Toast.LENGTH_SHORT;
            mainHandler.sendMessage(msg);
        }
    }

    public static void showToastQueued(CharSequence txt) {
        if (!AppContext.checkOldStyleToast())
            return;

        if (AppContext.checkIfActivityExists()) {
            if (current == null) {
                current = SystemToast.create();
            }
            current.display(txt, false, Toast.LENGTH_SHORT);
        } else {
            // ToastHandler passes this to show, which uses LENGTH_SHORT.
            Message msg = new Message();
            msg.what = TOAST_MESSAGE_QUEUED;
            msg.obj = txt;
            mainHandler.sendMessage(msg);
        }
    }

    public int getDuration() {
        return toast.getDuration();
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public static void showWithDuration(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text))
            return;

        try {
            if (current == null) {
                current = SystemToast.create();
            }
            // The earlier duration is restored after showing, so this call's duration does not
            // stay on current.
            int previousDuration = current.getDuration();
            current.display(text, false, duration);
            current.setDuration(previousDuration);
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Unlike showWithDuration, this method has no empty-text check and no error handling.
     */
    public static void show(CharSequence text) {
        if (current == null) {
            current = SystemToast.create();
        }
        current.display(text, false, Toast.LENGTH_SHORT);
    }

    public void display(CharSequence text, boolean forceRecreate, int duration) {
        // Throws NullPointerException; subclasses such as SystemToast must override this method
        // and createToast.
        throw null;
    }

    public void createToast() {
        throw null;
    }
}
