package app.framework.core.view.toolbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The app bar and toolbar found in a screen's layout (either may be null).
 */
public class ToolbarHolder {
    public View appbar;
    public Toolbar toolbar;
}
