/*
 * Main-looper handler that runs the toast requests ToastShower posts when no activity is present,
 * dispatching on the message code.
 */
package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ToastHandler extends Handler {
    public ToastHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message m) {
        switch (m.what) {
            case ToastShower.TOAST_MESSAGE_WITHTIME:
                // arg1 carries the Toast duration constant.
                ToastShower.showWithDuration((CharSequence) m.obj, m.arg1);
                break;
            case ToastShower.TOAST_MESSAGE_QUEUED:
                ToastShower.show((CharSequence) m.obj);
                break;
            // Same save, display and restore sequence as showWithDuration, but without its
            // empty-text check or error reporting, so a failure here propagates out of
            // handleMessage.
            case ToastShower.TOAST_MESSAGE_QUEUED_WITHTIME: {
                CharSequence text = (CharSequence) m.obj;
                int duration = m.arg1;
                if (ToastShower.current == null) {
                    ToastShower.current = SystemToast.create();
                }
                int previous = ToastShower.current.getDuration();
                ToastShower.current.display(text, false, duration);
                ToastShower.current.setDuration(previous);
                break;
            }
        }
    }
}
