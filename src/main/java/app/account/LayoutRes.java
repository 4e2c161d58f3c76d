package app.account;

/**
 * Layout ids, taken from the app's R class.
 */
public final class LayoutRes {
    public static final int fragment_country_code = sg.olaa.chat.R.layout.fragment_country_code;
    public static final int fragment_input_phone_number = sg.olaa.chat.R.layout.fragment_input_phone_number;
}
