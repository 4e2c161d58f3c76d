/*
 * Holds fixed int identifiers for views, one public static final int per name, with no methods or
 * state. Every field is a compile-time constant set from a literal, so Java copies the value into
 * each class that reads it, and a changed value only reaches callers after they are recompiled.
 * The values are all distinct, so they can serve together as case labels in one switch. They rise
 * in the same order as the names sorted by character code.
 */
package app.ids;

/**
 * View的ID资源常量
 */
public final class ViewIds {
    /**
     * Treat each value as an opaque identifier: compare it for equality or pass it where an int
     * view ID is expected, but never compute one ID from another. The gaps between neighbours are
     * irregular; for example, add is followed by alertTitle, which is fourteen higher.
     */
    public static final int action_bar = 2131296304;
    public static final int action_bar_activity_content = 2131296305;
    public static final int action_bar_container = 2131296306;
    public static final int action_bar_root = 2131296307;
    public static final int action_bar_spinner = 2131296308;
    public static final int action_bar_subtitle = 2131296309;
    public static final int action_bar_title = 2131296310;
    public static final int action_container = 2131296311;
    public static final int action_context_bar = 2131296312;
    public static final int action_divider = 2131296313;
    public static final int action_image = 2131296314;
    public static final int action_menu_divider = 2131296315;
    public static final int action_menu_presenter = 2131296316;
    public static final int action_mode_bar = 2131296317;
    public static final int action_mode_bar_stub = 2131296318;
    public static final int action_mode_close_button = 2131296319;
    public static final int action_text = 2131296320;
    public static final int actions = 2131296321;
    public static final int activity_chooser_view_content = 2131296322;
    public static final int add = 2131296323;
    /**
     * Names keep their exact spelling and case, mixing camelCase such as alertTitle with
     * snake_case such as action_bar, so a lookup by name must match them character for character.
     */
    public static final int alertTitle = 2131296337;
    public static final int async = 2131296352;
    public static final int blocking = 2131296380;
    public static final int bottom = 2131296382;
    public static final int buttonPanel = 2131296412;
    public static final int checkbox = 2131296497;
    public static final int chronometer = 2131296498;
    public static final int content = 2131296585;
    public static final int contentPanel = 2131296586;
    public static final int custom = 2131296601;
    public static final int customPanel = 2131296602;
    public static final int decor_content_parent = 2131296615;
    public static final int default_activity_button = 2131296616;
    public static final int edit_query = 2131296666;
    public static final int end = 2131296690;
    public static final int expand_activities_button = 2131296723;
    public static final int expanded_menu = 2131296726;
    public static final int forever = 2131296937;
    public static final int glide_custom_view_target_tag = 2131296947;
    public static final int group_divider = 2131296957;
    public static final int home = 2131296972;
    public static final int icon = 2131296982;
    public static final int icon_group = 2131296983;
    public static final int image = 2131296987;
    public static final int image_progressbar = 2131297018;
    public static final int imageview = 2131297029;
    public static final int info = 2131297042;
    public static final int italic = 2131297054;
    public static final int large_image_view = 2131297122;
    public static final int left = 2131297131;
    /**
     * line1 and line3 differ by only one and there is no line2 constant, so code must not step
     * from one to the other by adding one or assume a numbered series.
     */
    public static final int line1 = 2131297145;
    public static final int line3 = 2131297146;
    /**
     * listMode sorts before list_item because an uppercase letter has a lower character code than
     * the underscore, which is why its value sits exactly one below list_item's.
     */
    public static final int listMode = 2131297148;
    public static final int list_item = 2131297149;
    public static final int message = 2131297199;
    public static final int multiply = 2131297212;
    public static final int none = 2131297232;
    public static final int normal = 2131297233;
    public static final int notification_background = 2131297235;
    public static final int notification_main_column = 2131297236;
    public static final int notification_main_column_container = 2131297237;
    public static final int parentPanel = 2131297288;
    public static final int progress_circular = 2131297355;
    public static final int progress_horizontal = 2131297356;
    public static final int radio = 2131297371;
    public static final int right = 2131297394;
    public static final int right_icon = 2131297395;
    public static final int right_side = 2131297396;
    public static final int screen = 2131297463;
    public static final int scrollIndicatorDown = 2131297465;
    public static final int scrollIndicatorUp = 2131297466;
    public static final int scrollView = 2131297467;
    public static final int search_badge = 2131297471;
    public static final int search_bar = 2131297472;
    public static final int search_button = 2131297473;
    public static final int search_close_btn = 2131297475;
    public static final int search_edit_frame = 2131297476;
    public static final int search_go_btn = 2131297477;
    public static final int search_mag_icon = 2131297478;
    public static final int search_plate = 2131297479;
    public static final int search_src_text = 2131297480;
    /**
     * search_voice_btn skips the number just after search_src_text's value plus one, another case
     * where a missing number between neighbours is normal here.
     */
    public static final int search_voice_btn = 2131297482;
    public static final int select_dialog_listview = 2131297489;
    public static final int shortcut = 2131297504;
    public static final int spacer = 2131297526;
    public static final int split_action_bar = 2131297528;
    public static final int src_atop = 2131297531;
    public static final int src_in = 2131297532;
    public static final int src_over = 2131297533;
    public static final int start = 2131297535;
    public static final int submenuarrow = 2131297539;
    public static final int submit_area = 2131297540;
    public static final int tabMode = 2131297554;
    /**
     * These three tag_ constants are consecutive, from 2131297579 to 2131297581, one of the few
     * runs with no gap.
     */
    public static final int tag_transition_group = 2131297579;
    public static final int tag_unhandled_key_event_manager = 2131297580;
    public static final int tag_unhandled_key_listeners = 2131297581;
    public static final int text = 2131297586;
    public static final int text2 = 2131297587;
    public static final int textSpacerNoButtons = 2131297588;
    public static final int textSpacerNoTitle = 2131297589;
    public static final int time = 2131297617;
    public static final int title = 2131297620;
    public static final int titleDividerNoCustom = 2131297621;
    public static final int title_template = 2131297628;
    public static final int top = 2131297636;
    public static final int topPanel = 2131297637;
    public static final int top_layout = 2131297638;
    public static final int tv_common_custom = 2131297673;
    public static final int uniform = 2131297709;
    public static final int up = 2131297714;
    public static final int viewpager = 2131297772;
    /**
     * wrap_content holds the largest value in the class, so every ID here lies between
     * action_bar's 2131296304 and this 2131297825.
     */
    public static final int wrap_content = 2131297825;
}
