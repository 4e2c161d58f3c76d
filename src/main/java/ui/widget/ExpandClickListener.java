/*
 * Toggles the FlowTagLayout's expand mode on each click: mode 1 becomes 2, and any other mode, 2
 * included, becomes 1.
 */
package ui.widget;

import android.view.View;

import com.zenrodor.framework.ui.FlowTagLayout;

public class ExpandClickListener implements View.OnClickListener {

    public final FlowTagLayout layout;

    public ExpandClickListener(FlowTagLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (FlowTagLayout.getExpandMode(layout) == 1) {
            layout.setExpandMode(2);
        } else {
            layout.setExpandMode(1);
        }
    }
}
