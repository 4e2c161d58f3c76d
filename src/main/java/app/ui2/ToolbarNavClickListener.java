/*
 * Toolbar navigation handler that hides the keyboard and performs back navigation on the given
 * BaseActivity.
 */
package app.ui2;

import android.view.View;

public class ToolbarNavClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public ToolbarNavClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboardAndBack();
    }
}
