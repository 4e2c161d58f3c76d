/*
 * A tab built from an inflated layout holding a scaled title, a hint bubble and a dot. Hint text
 * and dot visibility may be set at any time: the setters store the value and update the views only
 * once a(CustomTabLayout) has created them, and that method reapplies both stored values. The
 * other a method grows the title and switches its text face as positionOffset rises.
 */
package app.tabs.items;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.CustomTabLayout;
import com.google.android.material.tabs.ScaleLayout;
import com.zenrodor.view.OlaaTextView;

import app.log.DrawableIds;
import app.log.ImagePreviewLayouts;
import app.modules.common.ResourceIds;
import app.ui2.BaseLazyFragment;

public class TextTabItem extends TabItem{
    public ScaleLayout scaleLayout;
    public OlaaTextView titleView;
    public CharSequence title;
    public TextView hintView;
    public View dotView;
    public CharSequence hintText;
    public boolean dotVisible = false;

    public TextTabItem(CharSequence title, Class<? extends BaseLazyFragment> fragmentClass, Bundle arguments) {
        // The short constructor leaves keepState false.
        this(title, fragmentClass, arguments, false);
    }

    public TextTabItem(CharSequence title, Class<? extends BaseLazyFragment> fragmentClass, Bundle arguments, boolean keepState) {
        super(fragmentClass, arguments, keepState, title);
        this.title = title;
    }

    public void setHintText(CharSequence hintText) {
        this.hintText = hintText;
        if (hintView != null) {
            // Null or empty text clears the hint and hides it with GONE, freeing its space.
            if (!TextUtils.isEmpty(hintText)) {
                hintView.setText(hintText);
                hintView.setVisibility(View.VISIBLE);
            } else {
                hintView.setText("");
                hintView.setVisibility(View.GONE);
            }
        }
    }

    public void setDotVisible(boolean visible) {
        dotVisible = visible;
        if (dotView != null) {
            dotView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void a(CustomTabLayout tabLayout, View customView, float positionOffset) {
        if (tabLayout.b() && scaleLayout != null) {
            // Scaling is gentler than in ScaleTextTabItem: 1 + 0.1 * positionOffset, so an offset
            // of 1 gives 1.1.
            scaleLayout.a(1f + 0.1f * positionOffset, 1f + 0.1f * positionOffset);
        }
        if ((tabLayout.b() && titleView != null)) {
            // Face 3 above an offset of 0.3, else 2, the face the view is built with.
            titleView.setTextTypeFace(positionOffset > 0.3 ? 3 : 2);

        }
    }

    @Override
    public View a(CustomTabLayout tabLayout) {
        Context context = tabLayout.getContext();
        // Passing false leaves the view unattached to tabLayout while its layout params come from
        // it.
        View view = LayoutInflater.from(context).inflate(ImagePreviewLayouts.layout_text_dot_tab, tabLayout, false);
        scaleLayout = view.findViewById(ResourceIds.tab_title_scale_layout);


        titleView = view.findViewById(ResourceIds.tab_title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(tabLayout.k);
        titleView.setTextTypeFace(2);
        titleView.setTextSize(18);
        titleView.setText(title);

        hintView = view.findViewById(ResourceIds.tab_hint);
        hintView.setBackgroundResource(DrawableIds.bg_main_moments_tab_bubble);

        dotView = view.findViewById(ResourceIds.tab_dot);
        // Applies values set before the views existed.
        setHintText(hintText);
        setDotVisible(dotVisible);
        return view;
    }
}
