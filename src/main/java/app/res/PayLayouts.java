package app.res;

/**
 * Layout ids of the pay dialogs, taken from the app's R class.
 */
public final class PayLayouts {
    public static final int dialog_flash_lite_pay = sg.olaa.chat.R.layout.dialog_flash_lite_pay;
}
