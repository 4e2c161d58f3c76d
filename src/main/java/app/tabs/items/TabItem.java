/*
 * Base tab that records which fragment class to show, its arguments and the keepState flag; the
 * title argument is not stored here. Its a methods give no view and do nothing, for subclasses to
 * override.
 */
package app.tabs.items;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.CustomTabLayout;

import app.ui2.BaseLazyFragment;

public class TabItem extends CustomTabLayout.h_2 {

    public final Class<? extends BaseLazyFragment> fragmentClass;
    public final Bundle arguments;
    public final boolean keepState;

    public TabItem(Class<? extends BaseLazyFragment> fragmentClass, Bundle arguments, boolean keepState, CharSequence title) {
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
        this.keepState = keepState;
    }

    @Override
    public View a(CustomTabLayout customTabLayout) {
        return null;
    }

    @Override
    public void a(CustomTabLayout customTabLayout, View view, float positionOffset) {
    }
}
