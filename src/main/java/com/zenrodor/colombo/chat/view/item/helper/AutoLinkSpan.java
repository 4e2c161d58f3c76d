/*
 * A URLSpan whose click first consumes a one-shot view tag. Otherwise it opens URLs that
 * BaseWebviewActivity accepts through URLSpan's default handling, and sends all other URLs to
 * IMUrlActivity.
 */
package com.zenrodor.colombo.chat.view.item.helper;

import android.text.style.URLSpan;
import android.view.View;

import com.zenrodor.colombo.chat.view.IMUrlActivity;
import com.zenrodor.framework.webview.BaseWebviewActivity;

import sg.olaa.chat.R;

public class AutoLinkSpan extends URLSpan {

    public AutoLinkSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        if (widget.getTag(R.id.im_message_long_click) != null) {
            // Clearing the tag means only this one click is swallowed; the next click opens the
            // link.
            widget.setTag(R.id.im_message_long_click, null);
        } else {
            String url = getURL();
            if (BaseWebviewActivity.Companion.isValidUrl(url)) {
                // 通用网页
                super.onClick(widget);
            } else {
                // IM 网页
                IMUrlActivity.start(widget.getContext(), url);
            }
        }
    }
}
