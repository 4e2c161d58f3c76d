/*
 * Draws feed text as a precomputed StaticLayout through StaticLayoutView, collapsed to a line
 * limit that ends in a clickable expand label. setExpandableText builds the full layout with a
 * shared paint and a width based on screen size, then hands it and the limit to the base view.
 * createCollapsedLayout, the base view's hook, cuts the text so the label fits on the last allowed
 * line, and expand lifts the limit and shows the full layout kept in the layout field. The paint
 * and width are static caches created on first use and shared by all instances, so setTextColor
 * and setTextSize act on the paint every setExpandableText layout uses.
 */
package com.zenrodor.framework.ui.expandtextview;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import base.utils.UiUtils;

import lib.modules.framework.Colors;
import lib.modules.framework.Strings;
import lib.modules.framework.config.DeviceInfo;
import lib.modules.framework.widget.ExpandClickSpan;
import lib.modules.framework.widget.OnExpandClickListener;
import lib.modules.framework.widget.expand.StaticLayoutView;
import lib.support.core.text.span.trim.util.TrimUtils;

public class ExpandTextView extends StaticLayoutView {
    public StaticLayout layout;
    public static final int feedTextColor = Colors.black_40;
    /**
     * 0 until getFeedTextWidth first computes it; cached after that.
     */
    public static int feedTextWidth;
    public static TextPaint feedTextPaint;
    public TextPaint paint;
    /** Lines shown collapsed by the feed cells' form of setExpandableText. */
    public static final int COLLAPSED_LINES = 5;
    /** A label given with the text, ellipsis included; null means "... " and the default label. */
    public CharSequence expandLabel;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Created once with anti-aliasing, screen density, 17 sp and the default feed color; later
     * calls return the same object.
     */
    public static TextPaint getFeedTextPaint() {
        if (feedTextPaint == null) {
            feedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            feedTextPaint.density = UiUtils.getResources().getDisplayMetrics().density;
            feedTextPaint.setTextSize(UiUtils.spToPx(17.0f));
            feedTextPaint.setColor(UiUtils.getColor(feedTextColor));
        }
        return feedTextPaint;
    }

    public static int getFeedTextWidth() {
        if (feedTextWidth <= 0) {
            feedTextWidth = UiUtils.getScreenWidth() - (DeviceInfo.sidePadding * 2);
        }
        return feedTextWidth;
    }

    // Cuts the text to maxLines and ends the last line with a clickable expand label
    @Override
    public StaticLayout createCollapsedLayout(int availableWidth, int maxLines, StaticLayout textLayout, OnExpandClickListener listener) {
        // Used for the label whenever expandLabel is null.
        String defaultExpandText = UiUtils.getString(Strings.word_expand);
        CharSequence text = textLayout.getText();
        if (TextUtils.isEmpty(text)) {
            return textLayout;
        }
        TextPaint paint = textLayout.getPaint();
        int lineSpacingExtra = UiUtils.dpToPx(1.0f);
        // Lays the text out again only when the width differs, adding 1 dp of line spacing.
        StaticLayout newTextLayout = availableWidth != textLayout.getWidth() ? new StaticLayout(text, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, (float) lineSpacingExtra, true) : textLayout;
        int lineCount = newTextLayout.getLineCount();
        // A negative maxLines or text that already fits is returned uncut, with no label.
        if (maxLines < 0 || lineCount <= maxLines) {
            return newTextLayout;
        }

        // Bounds of the last visible line, e.g. line index 4 when maxLines is 5.
        int cutStart = newTextLayout.getLineStart(maxLines - 1);
        int cutEnd = newTextLayout.getLineEnd(maxLines - 1);
        CharSequence suffix = expandLabel != null ? expandLabel : "... " + defaultExpandText;
        int expandWidth = (int) paint.measureText(suffix, 0, suffix.length());
        availableWidth = newTextLayout.getWidth();
        CharSequence sequence = text.subSequence(cutStart, cutEnd);
        float textWidth = Layout.getDesiredWidth(sequence, paint);
        // Drops one character at a time from the end of that line until its text plus the label
        // fits the width, e.g. width 300 and label 60 shrink the line to at most 240; it stops at
        // cutStart.
        while ((expandWidth + textWidth) > availableWidth && --cutEnd > cutStart) {
            sequence = text.subSequence(cutStart, cutEnd);
            textWidth = Layout.getDesiredWidth(sequence, paint);
        }
        // Everything before the cut, passed through TrimUtils.trimTrailing, then the label is
        // appended.
        CharSequence newMsg = TrimUtils.trimTrailing(text.subSequence(0, cutEnd));
        SpannableStringBuilder builder = new SpannableStringBuilder(newMsg).append(suffix);
        int endPos = builder.length();
        // The click span covers only the label text: with the default, "abc" + "... " + "Expand"
        // gives length 13 and a span from 7 to 13; a custom label is covered whole.
        builder.setSpan(new ExpandClickSpan(listener), endPos - (expandLabel != null ? expandLabel.length() : defaultExpandText.length()), endPos, 33);
        // Built at the same width, so the label closes the last kept line.
        return new StaticLayout(builder, 0, builder.length(), paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, (float) lineSpacingExtra, true);
    }

    @Override
    public void expand() {
        // Removes the line limit and tells the base view to show the uncut layout saved by
        // setExpandableText.
        setMaxLines(Integer.MAX_VALUE);
        super.displayLayout = this.layout;
        requestLayout();
    }

    public void setTextColor(int color) {
        if (this.paint == null) {
            this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            getFeedTextPaint().setTextSize(UiUtils.spToPx(17.0f));
        }
        this.feedTextPaint.setColor(color);
    }

    public void setTextSize(float textSize) {
        if (this.paint == null) {
            this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            getFeedTextPaint().setColor(UiUtils.getColor(feedTextColor));
        }

        this.feedTextPaint.setTextSize(UiUtils.spToPx(textSize));
    }

    public void setExpandableText(String text, int maxLines) {
        setMaxLines(maxLines);
        // Kept in layout so expand can later show the full text; built with no extra line spacing,
        // unlike the 1 dp used in createCollapsedLayout.
        layout = new StaticLayout(text, getFeedTextPaint(), getFeedTextWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        setLayout(layout);
    }

    /**
     * The feed cells' form: collapsed to COLLAPSED_LINES lines that end in the given label, or
     * expanded. The label is copied, since callers reuse their builder.
     */
    public void setExpandableText(String text, boolean expanded, SpannableStringBuilder expandLabel) {
        this.expandLabel = expandLabel == null ? null : new SpannableStringBuilder(expandLabel);
        // Null text becomes an empty string, which createCollapsedLayout returns unchanged.
        setExpandableText(text == null ? "" : text, expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

}
