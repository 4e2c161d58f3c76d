/*
 * Shows short messages from any thread. Every other overload funnels into show(CharSequence, int,
 * boolean), and resource ids are first turned into text through AppContextHolder.context.
 */
package base.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.context.AppContextHolder;
import app.toast.SystemToast;
import app.toast.ToastShower;

/**
 * Short messages for the user, shown through app.toast.ToastShower on the main thread.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Shows text; forceRecreate builds a fresh toast instead of reusing the one on screen. */
    public static void show(CharSequence text, int duration, boolean forceRecreate) {
        // Null or empty text returns before anything is scheduled.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable showTask = () -> {
            // ToastShower's context and toast are shared static state, filled once on first
            // display and reused afterwards; this runs only on the main thread.
            if (ToastShower.appContext == null) {
                ToastShower.appContext = AppContextHolder.context;
            }
            if (ToastShower.current == null) {
                ToastShower.current = SystemToast.create();
            }
            ToastShower.current.display(text, forceRecreate, duration);
        };
        // On the main thread the toast shows at once; from other threads it is posted, so the call
        // returns before it appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showTask.run();
        } else {
            MAIN.post(showTask);
        }
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, false);
    }

    public static void show(int res, boolean forceRecreate) {
        // The resource is read on the caller's thread, so AppContextHolder.context must already be
        // set.
        show(AppContextHolder.context.getString(res), Toast.LENGTH_SHORT, forceRecreate);
    }

    public static void showResource(int res, boolean forceRecreate) {
        show(res, forceRecreate);
    }

    public static void showToast(CharSequence text, int duration, boolean forceRecreate) {
        show(text, duration, forceRecreate);
    }

    public static void showToast(int res, boolean forceRecreate) {
        show(res, forceRecreate);
    }

    public static void a(CharSequence text, int duration, boolean forceRecreate) {
        show(text, duration, forceRecreate);
    }

    /** SystemToast already centres its toast. */
    public static void showToastAtCenter(CharSequence text, int duration, boolean forceRecreate) {
        show(text, duration, forceRecreate);
    }
}
