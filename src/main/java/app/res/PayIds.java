/*
 * Copies view ids of the pay dialogs from the app's R.id fields into constants of the same names,
 * so code in this package can refer to them by these names.
 */
package app.res;

/**
 * View ids of the pay dialogs, taken from the app's R class.
 */
public final class PayIds {
    public static final int cancel_pay_rl = sg.olaa.chat.R.id.cancel_pay_rl;
    public static final int chances_tv = sg.olaa.chat.R.id.chances_tv;
    /**
     * chances_tv, chances_tv1 and chances_tv2 are three separate view ids. The numeric suffixes
     * are part of the names and are not array indexes.
     */
    public static final int chances_tv1 = sg.olaa.chat.R.id.chances_tv1;
    public static final int chances_tv2 = sg.olaa.chat.R.id.chances_tv2;
    public static final int commodity_pay_vip_btn = sg.olaa.chat.R.id.commodity_pay_vip_btn;
    public static final int commodity_price_tv = sg.olaa.chat.R.id.commodity_price_tv;
    public static final int commodity_title_tv = sg.olaa.chat.R.id.commodity_title_tv;
    public static final int count_num_tv = sg.olaa.chat.R.id.count_num_tv;
    /**
     * Like the chances ids, each count_num, price_num and flash_chat_buy_item id names its own
     * view, with nothing relating them by arithmetic.
     */
    public static final int count_num_tv1 = sg.olaa.chat.R.id.count_num_tv1;
    public static final int count_num_tv2 = sg.olaa.chat.R.id.count_num_tv2;
    public static final int flash_chat_buy_item = sg.olaa.chat.R.id.flash_chat_buy_item;
    public static final int flash_chat_buy_item1 = sg.olaa.chat.R.id.flash_chat_buy_item1;
    public static final int flash_chat_buy_item2 = sg.olaa.chat.R.id.flash_chat_buy_item2;
    /**
     * This flag id exists only with the suffix 1; there is no unnumbered or suffix-2 flag id.
     */
    public static final int flash_chat_buy_item_flag1 = sg.olaa.chat.R.id.flash_chat_buy_item_flag1;
    public static final int paying_view = sg.olaa.chat.R.id.paying_view;
    public static final int price_num_tv = sg.olaa.chat.R.id.price_num_tv;
    public static final int price_num_tv1 = sg.olaa.chat.R.id.price_num_tv1;
    public static final int price_num_tv2 = sg.olaa.chat.R.id.price_num_tv2;
    public static final int price_unit_tv = sg.olaa.chat.R.id.price_unit_tv;
    public static final int simple_dialog_root_cl = sg.olaa.chat.R.id.simple_dialog_root_cl;
}
