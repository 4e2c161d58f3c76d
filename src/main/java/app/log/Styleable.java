/*
 * Re-exports four declare-styleable groups from the app's generated R class. Each group is an
 * int[] of attribute ids plus one int per attribute; that int is the attribute's index within the
 * array, not an attribute id. A view passes the array to obtainStyledAttributes and reads each
 * value from the returned TypedArray by the matching index, so an array and its indices belong
 * together and cannot be mixed across groups.
 */
package app.log;

/**
 * Attribute sets of the custom views and the indices of their attributes, taken from the app's R class.
 */
public final class Styleable {
    /**
     * Holds nine attributes for the circle indicator: ci_animator and ci_animator_reverse, the
     * selected and unselected drawables, gravity, orientation, and the item width, height and
     * margin.
     */
    public static final int[] BaseCircleIndicator = sg.olaa.chat.R.styleable.BaseCircleIndicator;
    /**
     * Each BaseCircleIndicator_ constant is an index for the TypedArray read with the array above.
     * Used with another group's TypedArray, it reads whatever attribute sits at that position
     * there.
     */
    public static final int BaseCircleIndicator_ci_animator = sg.olaa.chat.R.styleable.BaseCircleIndicator_ci_animator;
    public static final int BaseCircleIndicator_ci_animator_reverse = sg.olaa.chat.R.styleable.BaseCircleIndicator_ci_animator_reverse;
    public static final int BaseCircleIndicator_ci_drawable = sg.olaa.chat.R.styleable.BaseCircleIndicator_ci_drawable;
    public static final int BaseCircleIndicator_ci_drawable_unselected = sg.olaa.chat.R.styleable.BaseCircleIndicator_ci_drawable_unselected;
    public static final int BaseCircleIndicator_ci_gravity = sg.olaa.chat.R.styleable.BaseCircleIndicator_ci_gravity;
    public static final int BaseCircleIndicator_ci_height = sg.olaa.chat.R.styleable.BaseCircleIndicator_ci_height;
    public static final int BaseCircleIndicator_ci_margin = sg.olaa.chat.R.styleable.BaseCircleIndicator_ci_margin;
    public static final int BaseCircleIndicator_ci_orientation = sg.olaa.chat.R.styleable.BaseCircleIndicator_ci_orientation;
    public static final int BaseCircleIndicator_ci_width = sg.olaa.chat.R.styleable.BaseCircleIndicator_ci_width;
    /**
     * Holds two attributes, shadowCorlor and showShadow, which are read by index with the two
     * fields below.
     */
    public static final int[] CompatAppbarLayout = sg.olaa.chat.R.styleable.CompatAppbarLayout;
    public static final int CompatAppbarLayout_shadowCorlor = sg.olaa.chat.R.styleable.CompatAppbarLayout_shadowCorlor;
    public static final int CompatAppbarLayout_showShadow = sg.olaa.chat.R.styleable.CompatAppbarLayout_showShadow;
    /**
     * Holds nine attributes: dlw_lineColor, the four flags drawTopLine, drawBottomLine,
     * drawLeftLine and drawRightLine, and four margins, one per side.
     */
    public static final int[] DrawLineWidget = sg.olaa.chat.R.styleable.DrawLineWidget;
    public static final int DrawLineWidget_dlw_lineColor = sg.olaa.chat.R.styleable.DrawLineWidget_dlw_lineColor;
    public static final int DrawLineWidget_drawBottomLine = sg.olaa.chat.R.styleable.DrawLineWidget_drawBottomLine;
    public static final int DrawLineWidget_drawLeftLine = sg.olaa.chat.R.styleable.DrawLineWidget_drawLeftLine;
    public static final int DrawLineWidget_drawRightLine = sg.olaa.chat.R.styleable.DrawLineWidget_drawRightLine;
    public static final int DrawLineWidget_drawTopLine = sg.olaa.chat.R.styleable.DrawLineWidget_drawTopLine;
    public static final int DrawLineWidget_lineBottomMargin = sg.olaa.chat.R.styleable.DrawLineWidget_lineBottomMargin;
    public static final int DrawLineWidget_lineLeftMargin = sg.olaa.chat.R.styleable.DrawLineWidget_lineLeftMargin;
    public static final int DrawLineWidget_lineRightMargin = sg.olaa.chat.R.styleable.DrawLineWidget_lineRightMargin;
    public static final int DrawLineWidget_lineTopMargin = sg.olaa.chat.R.styleable.DrawLineWidget_lineTopMargin;
    /**
     * Holds eleven attributes: background and text colour for the normal and selected states, text
     * size, tag_margin, and tag_padding next to its four per-side padding attributes.
     */
    public static final int[] TagLayout = sg.olaa.chat.R.styleable.TagLayout;
    public static final int TagLayout_tag_background = sg.olaa.chat.R.styleable.TagLayout_tag_background;
    public static final int TagLayout_tag_margin = sg.olaa.chat.R.styleable.TagLayout_tag_margin;
    public static final int TagLayout_tag_padding = sg.olaa.chat.R.styleable.TagLayout_tag_padding;
    public static final int TagLayout_tag_padding_bottom = sg.olaa.chat.R.styleable.TagLayout_tag_padding_bottom;
    public static final int TagLayout_tag_padding_left = sg.olaa.chat.R.styleable.TagLayout_tag_padding_left;
    public static final int TagLayout_tag_padding_right = sg.olaa.chat.R.styleable.TagLayout_tag_padding_right;
    public static final int TagLayout_tag_padding_top = sg.olaa.chat.R.styleable.TagLayout_tag_padding_top;
    public static final int TagLayout_tag_select_background = sg.olaa.chat.R.styleable.TagLayout_tag_select_background;
    public static final int TagLayout_tag_text_color = sg.olaa.chat.R.styleable.TagLayout_tag_text_color;
    public static final int TagLayout_tag_text_select_color = sg.olaa.chat.R.styleable.TagLayout_tag_text_select_color;
    public static final int TagLayout_tag_text_size = sg.olaa.chat.R.styleable.TagLayout_tag_text_size;
}
