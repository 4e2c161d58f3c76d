/*
 * Lays out tag strings as a wrapping flow of styled text views and can track which tags are
 * selected. setTags rebuilds one child per tag from the style fields read by readAttributes.
 * onMeasure and onLayout then walk the children in order, starting a new row when the next child's
 * margins and width would pass the available width. An optional expand view is appended after the
 * tags under BOTTOM_EXPAND, or inserted by measureTags under TOP_EXPAND, which makes onMeasure run
 * a second pass. Selection is kept in two lists: selectedTags holds tag strings and selectedViews
 * holds the children currently drawn in the selected style.
 */
package com.zenrodor.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.util.DisplayUtils;

import com.zenrodor.view.OlaaTextView;

import app.log.ColorIds;
import app.log.DrawableIds;
import app.log.Styleable;
import ui.widget.ExpandClickListener;
import ui.widget.TagClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlowTagLayout extends ViewGroup {
    /**
     * When true, measuring and layout both stop at the first child that would need a new row, so
     * later children are not positioned in that pass.
     */
    public boolean singleLine = false;

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    //扩展
    public static final int NO_EXPAND = 0;
    public static final int TOP_EXPAND = 1;
    public static final int BOTTOM_EXPAND = 2;
    /**
     * Holds NO_EXPAND, TOP_EXPAND or BOTTOM_EXPAND; setExpandMode changes it and also places or
     * removes the expand view.
     */
    public int expandMode = NO_EXPAND;
    public int tagBackground;
    public int tagSelectBackground;
    public int tagPaddingLeft;
    public int tagPaddingRight;
    public int tagPaddingBottom;
    public int tagPaddingTop;
    public int tagTextColor;
    /**
     * -1 means no selected text color, and applySelection then leaves the color unchanged.
     */
    public int tagSelectTextColor = -1;
    public int tagMargin;
    public float tagTextSize;
    /**
     * When not -1, the last tag gets this background and a fixed text color, and removeSelection
     * no longer restores any tag.
     */
    public int lastTagBackground = -1;
    public TextView expandView;
    public List<String> tags;
    /**
     * Must be on before setTags: only then are preselected tags styled, and click listeners
     * attached when no OnTagClickListener is set.
     */
    public boolean selectMode;
    /**
     * Written only through setSelectedView; this class reads it only in getSelectedView.
     */
    public TextView selectedView;
    /**
     * Children in the selected style; applySelection keeps each view in it at most once, and
     * setTags clears it.
     */
    public List<TextView> selectedViews = new ArrayList<TextView>();
    public ViewGroup.MarginLayoutParams expandParams;
    public interface OnTagClickListener{

    }

    public interface OnTagSelectListener {

    }


    public boolean randomColors;
    public OnTagClickListener onTagClickListener;
    public OnTagSelectListener onTagSelectListener;
    public String prefix = "";

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 选中的列表
     */
    public List<String> selectedTags = new ArrayList<>();

    /**
     * Must be set before setTags, which reads it only while creating the tag views.
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    /**
     * Reads no attributes, so padding, margin, text size and tagTextColor stay 0 until set
     * directly.
     */
    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public static boolean isSelectMode(FlowTagLayout layout) {
        return layout.selectMode;
    }

    public static List getSelectedViews(FlowTagLayout layout) {
        return layout.selectedViews;
    }

    public static OnTagSelectListener getOnTagSelectListener(FlowTagLayout layout) {
        return layout.onTagSelectListener;
    }

    public static List<String> getTags(FlowTagLayout layout) {
        return layout.tags;
    }

    public static TextView getSelectedView(FlowTagLayout layout) {
        return layout.selectedView;
    }

    public static OnTagClickListener getOnTagClickListener(FlowTagLayout layout) {
        return layout.onTagClickListener;
    }

    public static int getExpandMode(FlowTagLayout layout) {
        return layout.expandMode;
    }

    /**
     * deselectTag and selectTag go through removeSelection and applySelection, so selectedViews
     * stays in step with the styling; setSelectedView returns its argument unchanged.
     */
    public static void deselectTag(FlowTagLayout layout, TextView tv) {
        layout.removeSelection(tv);
    }

    public static void selectTag(FlowTagLayout layout, TextView tv) {
        layout.applySelection(tv);
    }

    public static TextView setSelectedView(FlowTagLayout layout, TextView selectedView) {
        layout.selectedView = selectedView;
        return selectedView;
    }

    /**
     * Children added without params or inflated from XML get MarginLayoutParams, the type that
     * onLayout and measureTags cast every child's params to.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Positions children left to right from the top-left padding, moving endX past each child's
     * margins and width. A row break advances endY by the breaking child's own top margin, height
     * and bottom margin. Example with width 300 and no padding: tags 100 wide with a right margin
     * of 10 land at x 0 and 110; the third would end at 220 + 100 + 10 = 330 > 300, so it moves to
     * x 0 on the next row.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Get layout width
        int width = getWidth();
        int initX = getPaddingLeft();
        int initY = getPaddingTop();

        int endX = initX;
        int endY = initY;
        // Once the expand view is placed, every following tag starts a new line
        boolean afterExpand = false;
        for (int i = 0, count = getChildCount(); i < count; ++i) {
            View v = getChildAt(i);
            if (v.getVisibility() == View.GONE) {
                continue;
            }

            int cw = v.getMeasuredWidth();
            int ch = v.getMeasuredHeight();
            ViewGroup.MarginLayoutParams param = (MarginLayoutParams) v.getLayoutParams();
            // Wrap for next line
            if (cw >= width) {
                // A child at least as wide as the layout gets a row of its own; in single-line
                // mode only the first child may be that wide, otherwise layout stops here.
                if (singleLine && i != 0) {
                    return;
                }
                // endX equals initX only before any child is placed, so a too-wide first child
                // stays on the first row instead of leaving an empty row above it.
                if (endX == initX && !afterExpand) {
                    endY = 0;
                } else {
                    endY += (param.topMargin + ch + param.bottomMargin);
                    endX = initX;
                }
            } else if (endX + param.leftMargin + cw + param.rightMargin > width || afterExpand) {
                if (singleLine) {
                    return;
                }
                endY += (param.topMargin + ch + param.bottomMargin);
                endX = initX;
            }
            v.layout(endX + param.leftMargin, endY + param.topMargin,
                    endX + param.leftMargin + cw, endY + param.topMargin + ch);
            if (v == expandView) {
                afterExpand = true;
            }
            endX += (param.leftMargin + cw + param.rightMargin);
        }
    }

    /**
     * measureTags returns null after it adds or removes the expand view, and the second call
     * measures the changed children. In EXACTLY mode the spec size replaces the computed one.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int[] measuredTags = measureTags(widthMeasureSpec, heightMeasureSpec, width);
        if (measuredTags == null) {
            measuredTags = measureTags(widthMeasureSpec, heightMeasureSpec, width);
        }
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? width : measuredTags[0];
        int measuredHeight = heightMode == MeasureSpec.EXACTLY ? height : measuredTags[1];
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Creates the expand view on the first call, styled like a tag but with only a bottom margin
     * of tagMargin and a click listener bound to this layout. Changing mode removes the view; only
     * BOTTOM_EXPAND re-adds it at the end, while TOP_EXPAND leaves its placement to measureTags
     * during the pass that requestLayout triggers.
     */
    public void setExpandMode(int expandMode) {
        if (expandView == null) {
            expandParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            expandParams.setMargins(0, 0, 0, tagMargin);
            OlaaTextView tv = new OlaaTextView(getContext());
            tv.setTextTypeFace(2);
            tv.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom);
            tv.setBackgroundResource(tagBackground);
            tv.setTextColor(tagTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            expandView = tv;

            expandView.setOnClickListener(new ExpandClickListener(this));
        }
        // BOTTOM_EXPAND shows the fold icon, the other modes the expand icon.
        if(expandMode == FlowTagLayout.BOTTOM_EXPAND){
            DisplayUtils.setIconDrawable(this.expandView, DrawableIds.icon_edittag_fold);
        }else{
            DisplayUtils.setIconDrawable(this.expandView, DrawableIds.icon_edittag_expand);
        }
        removeView(expandView);
        this.expandMode = expandMode;
        if (this.expandMode == BOTTOM_EXPAND) {
            addView(expandView, expandParams);
        }
        requestLayout();
    }

    public void setLastTagBackGround(int res) {
        this.lastTagBackground = res;
    }

    /**
     * Rebuilds every child from tags; the list is kept by reference and read again by selectItem,
     * deselectItem and tagView. A single MarginLayoutParams instance is shared by all tag views,
     * so changing it affects every tag.
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        this.tags = tags;
        removeAllViews();
        selectedViews.clear();
        MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In single-line mode tags get only a right margin.
        if (singleLine) {
            params.setMargins(0, 0, tagMargin, 0);
        } else {
            params.setMargins(0, 0, tagMargin, tagMargin);
        }
        for (int i = 0; i < this.tags.size(); i++) {
            OlaaTextView tv = new OlaaTextView(getContext());
            tv.setTextTypeFace(2);
            tv.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom);
            tv.setTextColor(tagTextColor);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            // lastTagBackground overrides both random and plain styling for the final tag.
            if (i == this.tags.size() - 1 && lastTagBackground != -1) {
                tv.setBackgroundResource(lastTagBackground);
                tv.setTextColor(DisplayUtils.getColor(ColorIds.font_black9));
            } else {
                // One random index picks both background and text color, so tagBackgrounds must be
                // non-empty (nextInt throws on a bound of 0) and tagColors at least as long.
                if (randomColors) {
                    Random rand = new Random();
                    int index = rand.nextInt(tagBackgrounds.length);
                    tv.setBackgroundResource(tagBackgrounds[index]);
                    tv.setTextColor(tagColors[index]);
                } else {
                    // A tagBackground of 0 leaves the view's default background.
                    if (tagBackground > 0)
                        tv.setBackgroundResource(tagBackground);
                }
            }
            // The shown text carries prefix, but selectedTags is matched against the bare tag.
            tv.setText(prefix + tags.get(i));
            if (selectMode && selectedTags != null && selectedTags.contains(tags.get(i))) {
                applySelection(tv);
            }
            addView(tv, params);

            //点击事件
            if (onTagClickListener != null || selectMode) {
                // Each listener receives this layout, the view and the tag index i.
                tv.setOnClickListener(new TagClickListener(this, tv, i));
            }
        }
        // Appended after the tags, so it is the last child in this mode; expandView is created
        // only by setExpandMode.
        if (expandMode == BOTTOM_EXPAND) {
            addView(expandView, expandParams);
        }
        requestLayout();
    }

    /** The child showing the tag at pos in tags: the child at pos, one further on past an expand view placed before it. */
    private TextView tagView(int pos) {
        // Example: with the expand view at child index 2, tag 1 is child 1 and tag 3 is child 4.
        int expandAt = indexOfChild(expandView);
        return (TextView) getChildAt(expandAt < 0 || pos < expandAt ? pos : pos + 1);
    }

    public void deselectItem(String tag) {
        // A null or empty tag, or tags not yet set, changes nothing.
        if (tags != null && !TextUtils.isEmpty(tag)) {
            // The tag leaves selectedTags even when it is not among tags; List.remove drops one
            // copy only.
            selectedTags.remove(tag);
            // indexOf finds only the first occurrence.
            int pos = tags.indexOf(tag);
            if (pos >= 0) {
                TextView tv = tagView(pos);
                removeSelection(tv);
            }
        }
    }

    public void selectItem(String tag) {
        // Works whether or not selectMode is on; the tag is added to selectedTags even if it is
        // already there or absent from tags, so a tag selected twice stays listed after one
        // deselectItem.
        if (tags != null && !TextUtils.isEmpty(tag)) {
            selectedTags.add(tag);
            int pos = tags.indexOf(tag);
            if (pos >= 0) {
                TextView tv = tagView(pos);
                applySelection(tv);
            }
        }
    }

    /**
     * Selection is stored before setTags because setTags applies it while creating views, and only
     * when selectMode is on.
     */
    public void setTagsWithSelection(List<String> tags, List<String> selected) {
        selectedTags.clear();
        if (selected != null) {
            selectedTags.addAll(selected);
        }
        setTags(tags);
    }

    public void enableSelectMode() {
        selectMode = true;
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) return;

        // Defaults: text color holo_blue_light, text size 13sp converted to px and rounded, no
        // background, 6 px padding for each side not given separately, 10 px margin; -1 marks no
        // selected color or background.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.TagLayout, 0, 0);
        try {
            tagTextColor = a.getColor(Styleable.TagLayout_tag_text_color, getResources().getColor(android.R.color.holo_blue_light));
            tagSelectTextColor = a.getColor(Styleable.TagLayout_tag_text_select_color, -1);

            tagTextSize = a.getDimension(Styleable.TagLayout_tag_text_size,
                    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            13, DisplayUtils.getDisplayMetrics())));
            tagBackground = a.getResourceId(Styleable.TagLayout_tag_background, 0);
            tagSelectBackground = a.getResourceId(Styleable.TagLayout_tag_select_background, -1);
            int padding = a.getDimensionPixelOffset(Styleable.TagLayout_tag_padding, 6);
            tagPaddingLeft = a.getDimensionPixelOffset(Styleable.TagLayout_tag_padding_left, padding);
            tagPaddingRight = a.getDimensionPixelOffset(Styleable.TagLayout_tag_padding_right, padding);
            tagPaddingBottom = a.getDimensionPixelOffset(Styleable.TagLayout_tag_padding_bottom, padding);
            tagPaddingTop = a.getDimensionPixelOffset(Styleable.TagLayout_tag_padding_top, padding);
            tagMargin = a.getDimensionPixelOffset(Styleable.TagLayout_tag_margin, 10);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
    }

    /**
     * Parallel arrays read only when randomColors is set; index k pairs tagBackgrounds[k] with
     * tagColors[k].
     */
    public int[] tagBackgrounds;
    public int[] tagColors;

    /**
     * Measures every child and sums row sizes the way onLayout places them, counting row breaks in
     * currentLines: the first row is not counted, but a too-wide child at the start of a row
     * counts at once. Returns {width, height}, or null when it changed the children, so the caller
     * must measure again.
     */
    public final int[] measureTags(int widthMeasureSpec, int heightMeasureSpec, int width) {
        int rowWidth = 0;
        int rowHeight = 0;

        int measuredWidth = getPaddingLeft() + getPaddingRight();
        int measuredHeight = getPaddingTop() + getPaddingBottom();
        final int count = getChildCount();
        int currentLines = 0;
        for (int i = 0; i < count; ++i) {
            View v = getChildAt(i);
            measureChild(v, widthMeasureSpec, heightMeasureSpec);
            int cw = v.getMeasuredWidth();
            int ch = v.getMeasuredHeight();
            ViewGroup.MarginLayoutParams param = (MarginLayoutParams) v.getLayoutParams();
            int childWidth = param.leftMargin + cw + param.rightMargin;
            int childHeight = ch + param.topMargin + param.bottomMargin;
            // A wide child at the start of a row takes that row alone; rowWidth stays 0, so the
            // next child opens a fresh row.
            if (rowWidth == 0 && cw >= width) {
                currentLines++;
                measuredHeight += childHeight;
                if (singleLine) {
                    break;
                }
                // Under TOP_EXPAND the second counted break inserts the expand view before the
                // previous child and forces a new pass; if the view is already a child, counting
                // stops and later rows add no height.
                if (currentLines == 2 && expandMode == TOP_EXPAND) {
                    if (isNotChild(expandView)) {
                        addView(expandView, i - 1, expandParams);
                        return null;
                    } else {
                        break;
                    }
                }
                rowWidth = 0;
            } else if (rowWidth + childWidth > width) {
                currentLines++;
                // Each wrap adds the height of the tag opening the new row; the last row's height
                // is added at the last child. The width is the widest row plus the padding.
                measuredWidth = Math.max(measuredWidth, getPaddingLeft() + rowWidth + getPaddingRight());
                measuredHeight += childHeight;
                if (singleLine) {
                    break;
                }
                if (currentLines == 2 && expandMode == TOP_EXPAND) {
                    if (isNotChild(expandView)) {
                        // Example with width 300: a second row of 250 gives 250 + 90 = 340 > 300,
                        // so the expand view takes the slot of that row's last tag (index i - 1);
                        // a row of 150 gives 240, so it goes after that row at index i.
                        if (rowWidth + width * 0.3 > width) {
                            addView(expandView, i - 1, expandParams);
                        } else {
                            addView(expandView, i, expandParams);
                        }
                        return null;
                    } else {
                        break;
                    }
                }
                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }
            if (i == count - 1) {
                measuredWidth = Math.max(getPaddingLeft() + rowWidth + getPaddingRight(), measuredWidth);
                // Example: three tags 40 high with a break before the third give 40 at the break
                // plus 40 here, 80 plus padding.
                measuredHeight += rowHeight;
            }
        }
        // Keeps the expand view only when the content needs more than one counted break; otherwise
        // it is removed in either expand mode, and null asks for another pass without it.
        if (currentLines > 1 || isNotChild(expandView)) {
            return new int[]{measuredWidth, measuredHeight};
        }
        removeView(expandView);
        return null;
    }

    /**
     * Linear scan of the children; a null view is never matched, so it reports true.
     */
    public final boolean isNotChild(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            if (view == getChildAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A value of -1 leaves the matching style unchanged.
     */
    public final void applySelection(TextView tv) {
        if (tv == null)
            return;

        if (tagSelectTextColor != -1) {
            tv.setTextColor(tagSelectTextColor);
        }
        if (tagSelectBackground != -1) {
            tv.setBackgroundResource(tagSelectBackground);
        }
        if(!selectedViews.contains(tv)){
            selectedViews.add(tv);
        }
    }

    public final void removeSelection(TextView tv) {
        if (tv == null)
            return;

        // While lastTagBackground is set, nothing is restored and the view stays in selectedViews.
        if (lastTagBackground != -1) {
            return;
        }
        tv.setTextColor(tagTextColor);
        // A tagBackground of 0 passes this check, and setBackgroundResource(0) clears the
        // background.
        if (tagBackground != -1) {
            tv.setBackgroundResource(tagBackground);
        }
        selectedViews.remove(tv);
    }
}
