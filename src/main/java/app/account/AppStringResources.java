package app.account;

/**
 * String ids, taken from the app's R class.
 */
public final class AppStringResources {
    public static final int login_user_area_code = sg.olaa.chat.R.string.login_user_area_code;
    public static final int login_user_cellphone_number = sg.olaa.chat.R.string.login_user_cellphone_number;
}
