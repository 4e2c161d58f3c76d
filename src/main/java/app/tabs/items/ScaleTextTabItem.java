/*
 * A tab whose view is a text label wrapped in a ScaleLayout, grown and bolded as positionOffset
 * rises. a(CustomTabLayout) builds and caches both views; the other a method then updates them,
 * and does nothing before that call or while tabLayout.b() is false.
 */
package app.tabs.items;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.CustomTabLayout;
import com.google.android.material.tabs.ScaleLayout;
import com.zenrodor.view.OlaaTextView;

import app.ui2.BaseLazyFragment;

public class ScaleTextTabItem extends TabItem {
    public ScaleLayout scaleLayout;
    public OlaaTextView titleView;

    public CharSequence title;
    public int textStyle = 2;
    public int textSize = 17;

    public ScaleTextTabItem(CharSequence title, Class<? extends BaseLazyFragment> fragmentClass, Bundle arguments) {
        super(fragmentClass, arguments, false, title);
        this.title = title;
    }

    @Override
    public void a(CustomTabLayout tabLayout, View customView, float positionOffset) {
        if (tabLayout.b() && scaleLayout != null) {
            // Both axes scale by 1 + 0.4 * positionOffset, so 0.5 gives 1.2 and 1 gives 1.4.
            scaleLayout.a(1f + 0.4f * positionOffset, 1f + 0.4f * positionOffset);
        }
        if ((tabLayout.b() && titleView != null)) {
            // Bold only above 0.3; exactly 0.3 stays normal.
            titleView.setTypeface(null, positionOffset > 0.3 ? Typeface.BOLD : Typeface.NORMAL);
        }
    }


    @Override
    public View a(CustomTabLayout tabLayout) {
        titleView = new OlaaTextView(tabLayout.getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(tabLayout.k);
        titleView.setTextSize(textSize);
        titleView.setText(title);
        titleView.setTextTypeFace(textStyle);
        scaleLayout = new ScaleLayout(titleView);
        return scaleLayout;
    }
}
