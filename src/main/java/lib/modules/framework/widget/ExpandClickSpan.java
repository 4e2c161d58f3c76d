package lib.modules.framework.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The clickable expand label at the end of collapsed text; a click hands on to the listener. The
 * label keeps the look of the text it is in.
 */
public class ExpandClickSpan extends ClickableSpan {
    public final OnExpandClickListener listener;

    public ExpandClickSpan(OnExpandClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onExpandClick();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
