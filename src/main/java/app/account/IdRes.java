/*
 * Re-exports six R.id values under their own names; each constant equals its R.id field, so
 * removing that layout id breaks compilation here.
 */
package app.account;

/**
 * View ids, taken from the app's R class.
 */
public final class IdRes {
    public static final int et_cellphone = sg.olaa.chat.R.id.et_cellphone;
    public static final int fl_continue = sg.olaa.chat.R.id.fl_continue;
    public static final int layout_content = sg.olaa.chat.R.id.layout_content;
    public static final int recyclerView = sg.olaa.chat.R.id.recyclerView;
    public static final int tv_area_code = sg.olaa.chat.R.id.tv_area_code;
    public static final int tv_back = sg.olaa.chat.R.id.tv_back;
}
