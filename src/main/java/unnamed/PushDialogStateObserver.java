/*
 * Observes an integer state for the system push dialog activity in target, reading a null value as
 * -1. Kind 0 handles a save result, kind 1 shows or hides a progress dialog, and any other kind
 * throws.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zenrodor.colombo.im.view.SystemPushDialogActivity;

import base.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import app.user.model.UserIdHolder;

import sg.olaa.chat.R;

public final class PushDialogStateObserver<T> implements Observer<T> {
    public final Object target;
    public final int kind;

    public PushDialogStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        boolean z = true;
        if (i == 0) {
            // Any value other than 0, including the -1 used for null, shows the success toast. It
            // then posts the current user's ID on the default event bus when a user is known, and
            // closes the activity; 0 does nothing.
            int intValue = t != null ? ((Integer) t).intValue() : -1;
            if (intValue != 0) {
                z = false;
            }
            if (!z) {
                ToastUtils.showToast(R.string.edit_commit_success, false);
                if (((SystemPushDialogActivity) this.target).getCurrentUser() != null) {
                    EventBus.getDefault().post(new UserIdHolder(((SystemPushDialogActivity) this.target).getCurrentUser().getId()));
                }
                ((SystemPushDialogActivity) this.target).finish();
            }
        } else if (i == 1) {
            int intValue2 = t != null ? ((Integer) t).intValue() : -1;
            if (intValue2 != 1) {
                z = false;
            }
            // Only 1 shows the loading progress and returns early; every other value, null
            // included, cancels it.
            if (z) {
                SystemPushDialogActivity systemPushDialogActivity = (SystemPushDialogActivity) this.target;
                systemPushDialogActivity.showProgress(null, systemPushDialogActivity.getString(R.string.loading));
                return;
            }
            ((SystemPushDialogActivity) this.target).cancelProgress();
        } else {
            throw null;
        }
    }
}
