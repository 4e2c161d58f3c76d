package app.res;

/**
 * Style ids of the pay dialogs, taken from the app's R class.
 */
public final class PayStyles {
    public static final int BaseDialogStyle = sg.olaa.chat.R.style.BaseDialogStyle;
}
