/*
 * Concrete ToastShower backed by a centred Android Toast; display may rebuild it, then sets text
 * and duration and shows it.
 */
package app.toast;

import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

public class SystemToast extends ToastShower {
    public static SystemToast create() {
        SystemToast inst = new SystemToast();
        inst.createToast();

        return inst;
    }

    @Override
    public void display(CharSequence text, boolean forceRecreate, int duration) {
        // On Android P and newer the toast is rebuilt on every call, as with forceRecreate.
        if (forceRecreate || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            createToast();
        }

        toast.setText(text);

        // 文字较长时改为长时显示
        if (text != null && text.length() > 9 && duration == Toast.LENGTH_SHORT) {
            // For example, 10 characters requested as LENGTH_SHORT show as LENGTH_LONG, while 9
            // characters keep the requested duration.
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(duration);
        }

        toast.show();
    }

    @Override
    public void createToast() {
        toast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, -1, 0);
    }
}
