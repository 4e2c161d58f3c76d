/*
 * Click listener for the version update dialog on the welcome activity in target. It reads from
 * the config passed at construction whether the update is forced; any kind other than 0 or 1
 * throws.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenrodor.colombo.WelcomeActivity;
import com.zenrodor.framework.domain.VersionConfig;

public final class VersionUpdateDialogListener implements DialogInterface.OnClickListener {
    public final Object config;
    public final Object target;
    public final int kind;

    public VersionUpdateDialogListener(int kind, Object target, Object config) {
        this.kind = kind;
        this.target = target;
        this.config = config;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.kind;
        // Kind 0: a forced update closes the activity; otherwise the app moves on to the next
        // page.
        if (i == 0) {
            if (((VersionConfig) this.config).getForceUpdate()) {
                ((WelcomeActivity) this.target).finish();
            } else {
                WelcomeActivity.startGotoNextPage((WelcomeActivity) this.target);
            }
        } else if (i == 1) {
            if (((VersionConfig) this.config).getForceUpdate()) {
                ((WelcomeActivity) this.target).finish();
            } else {
                WelcomeActivity.startGotoNextPage((WelcomeActivity) this.target);
            }
            // Kind 1 does the same and then opens the market page for this app's own package. The
            // market page opens even when finish was just called, since finish does not stop this
            // method.
            WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
            welcomeActivity.openMarket(welcomeActivity.getPackageName());
        } else {
            throw null;
        }
    }
}
