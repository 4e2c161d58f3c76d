/*
 * Dialog click listener for the welcome activity in target. Kind 0 closes the activity and kind 1
 * starts loading the config through the static helper. The dialog and clicked button are ignored,
 * and any other kind throws.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenrodor.colombo.WelcomeActivity;

public final class WelcomeDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public WelcomeDialogClickListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.kind;
        if (i == 0) {
            ((WelcomeActivity) this.target).finish();
        } else if (i == 1) {
            WelcomeActivity.startLoadConfig((WelcomeActivity) this.target);
        } else {
            throw null;
        }
    }
}
