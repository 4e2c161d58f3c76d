/*
 * Declares a flat table of named int constants that other code reads by name. The names are in
 * alphabetical order and the values rise in the same order, so no two entries share a value. Most
 * are constant variables set where they are declared; four are blank finals given their values in
 * the static initializer, which changes how readers receive them. The class has no methods.
 */
package app.log;

public final class DrawableIds {
    /**
     * From here through abc_vector_test, 84 names take the 84 consecutive values 2131230727 to
     * 2131230810. A new name inside this run cannot get a value between its neighbours, so adding
     * one means either breaking the rising order or changing later values. Changing any value also
     * means rebuilding the code that reads it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    public static final int abc_vector_test = 2131230810;
    /**
     * After abc_vector_test at 2131230810 the values jump to 2131230828, so the 17 numbers in
     * between belong to no name here; the two avd_ entries then take adjacent values.
     */
    public static final int avd_hide_password = 2131230828;
    public static final int avd_show_password = 2131230829;
    /**
     * The bg_ values are spaced unevenly: bg_40black_rectangle2 is 2131230836 but
     * bg_avatar_selected is 2131230852. Any number between two neighbours is simply absent from
     * this table.
     */
    public static final int bg_30black_rectangle = 2131230834;
    public static final int bg_40black_rectangle = 2131230835;
    public static final int bg_40black_rectangle2 = 2131230836;
    public static final int bg_avatar_selected = 2131230852;
    public static final int bg_black_rectangle = 2131230857;
    public static final int bg_custom_toast = 2131230870;
    public static final int bg_imageview_selected = 2131230965;
    /**
     * Declared without an initializer and assigned 2131230971 in the static block, so it is not a
     * constant variable. Java inlines only constant variables into the code that reads them, so a
     * read of this field goes through the field at run time and first triggers this class's
     * initialization. It also cannot serve as a case label in a switch.
     */
    public static final int bg_main_moments_tab_bubble;
    /**
     * By contrast, code elsewhere that reads this field holds 2131230978 as a literal, so editing
     * the number here reaches those readers only once they are rebuilt.
     */
    public static final int bg_msg_bubble = 2131230978;
    public static final int bg_nearby_tag_40black_rectangle = 2131230984;
    public static final int bg_radius_ffffff_10 = 2131230996;
    public static final int bg_random_tag_blue = 2131230997;
    public static final int bg_random_tag_blue_corner5 = 2131230998;
    public static final int bg_random_tag_red = 2131230999;
    public static final int bg_random_tag_red_corner5 = 2131231000;
    public static final int bg_random_tag_yellow = 2131231001;
    public static final int bg_random_tag_yellow_corner5 = 2131231002;
    public static final int bg_tag_white = 2131231041;
    public static final int bg_video_gradient = 2131231055;
    public static final int bg_white_radius_3 = 2131231086;
    /**
     * From common_blue_bg_radius30 through common_yellow_bg_radius30, 22 names take the unbroken
     * run 2131231140 to 2131231161. Within the run the icon variants come before the text
     * variants, following alphabetical order.
     */
    public static final int common_blue_bg_radius30 = 2131231140;
    public static final int common_full_open_on_phone = 2131231141;
    public static final int common_google_signin_btn_icon_dark = 2131231142;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231143;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231144;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231145;
    public static final int common_google_signin_btn_icon_disabled = 2131231146;
    public static final int common_google_signin_btn_icon_light = 2131231147;
    public static final int common_google_signin_btn_icon_light_focused = 2131231148;
    public static final int common_google_signin_btn_icon_light_normal = 2131231149;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231150;
    public static final int common_google_signin_btn_text_dark = 2131231151;
    public static final int common_google_signin_btn_text_dark_focused = 2131231152;
    public static final int common_google_signin_btn_text_dark_normal = 2131231153;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231154;
    public static final int common_google_signin_btn_text_disabled = 2131231155;
    public static final int common_google_signin_btn_text_light = 2131231156;
    public static final int common_google_signin_btn_text_light_focused = 2131231157;
    public static final int common_google_signin_btn_text_light_normal = 2131231158;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231159;
    public static final int common_red_bg_radius30 = 2131231160;
    public static final int common_yellow_bg_radius30 = 2131231161;
    /**
     * The six design_ names take the consecutive values 2131231167 to 2131231172.
     */
    public static final int design_bottom_navigation_item_background = 2131231167;
    public static final int design_fab_background = 2131231168;
    public static final int design_ic_visibility = 2131231169;
    public static final int design_ic_visibility_off = 2131231170;
    public static final int design_password_eye = 2131231171;
    public static final int design_snackbar_background = 2131231172;
    /**
     * edit_tag_bg is 2131231180 and the next entry is 2131231182, so 2131231181 belongs to no name
     * in this class and a search of this table for it finds nothing.
     */
    public static final int edit_tag_bg = 2131231180;
    public static final int edit_tag_recommend_bg = 2131231182;
    public static final int edit_tag_recommend_selected_bg = 2131231183;
    public static final int ff03c1d2_radiu_3dp = 2131231219;
    public static final int ffd8d8d8_radiu_3dp = 2131231220;
    public static final int googleg_disabled_color_18 = 2131231251;
    public static final int googleg_standard_color_18 = 2131231252;
    /**
     * The ic_ values have wide gaps, for example 2131231287 to 2131231319. Only the closing
     * ic_toolbar_ group, from 2131231374 to 2131231380, is unbroken.
     */
    public static final int ic_arrow_drop_down_black_24dp = 2131231267;
    public static final int ic_arrow_drop_down_white_24dp = 2131231268;
    public static final int ic_check_white_18dp = 2131231282;
    public static final int ic_empty_dracula = 2131231285;
    public static final int ic_empty_zhihu = 2131231287;
    public static final int ic_gif = 2131231319;
    public static final int ic_image_preview_back = 2131231320;
    public static final int ic_mtrl_chip_checked_black = 2131231328;
    public static final int ic_mtrl_chip_checked_circle = 2131231329;
    public static final int ic_mtrl_chip_close_circle = 2131231330;
    public static final int ic_photo_camera_white_24dp = 2131231339;
    public static final int ic_play_album_cell = 2131231341;
    public static final int ic_play_circle_outline_black_48dp = 2131231343;
    public static final int ic_play_circle_outline_white_48dp = 2131231344;
    public static final int ic_preview_radio_off = 2131231345;
    public static final int ic_preview_radio_on = 2131231346;
    public static final int ic_pushlish_image_delete = 2131231347;
    public static final int ic_toolbar_back_gray_24dp = 2131231374;
    public static final int ic_toolbar_back_white = 2131231375;
    public static final int ic_toolbar_back_white_24dp = 2131231376;
    public static final int ic_toolbar_close_gray_24dp = 2131231377;
    public static final int ic_toolbar_close_white_24dp = 2131231378;
    public static final int ic_toolbar_more_gray_24dp = 2131231379;
    public static final int ic_toolbar_more_white_24dp = 2131231380;
    /**
     * Blank finals assigned 2131231419 and 2131231420 in the static block. They sort after every
     * ic_ name because '_' precedes 'o', and their values exceed the 2131231380 of
     * ic_toolbar_more_white_24dp to match.
     */
    public static final int icon_edittag_expand;
    public static final int icon_edittag_fold;
    public static final int mtrl_snackbar_background = 2131231594;
    public static final int mtrl_tabs_default_indicator = 2131231595;
    public static final int navigation_empty_icon = 2131231597;
    /**
     * Twelve names, through notify_panel_notification_icon_bg, take the consecutive values
     * 2131231602 to 2131231613.
     */
    public static final int notification_action_background = 2131231602;
    public static final int notification_bg = 2131231603;
    public static final int notification_bg_low = 2131231604;
    public static final int notification_bg_low_normal = 2131231605;
    public static final int notification_bg_low_pressed = 2131231606;
    public static final int notification_bg_normal = 2131231607;
    public static final int notification_bg_normal_pressed = 2131231608;
    public static final int notification_icon_background = 2131231609;
    public static final int notification_template_icon_bg = 2131231610;
    public static final int notification_template_icon_low_bg = 2131231611;
    public static final int notification_tile_bg = 2131231612;
    public static final int notify_panel_notification_icon_bg = 2131231613;
    /**
     * The three places_ names take 2131231617 to 2131231619 in a row.
     */
    public static final int places_autocomplete_toolbar_shadow = 2131231617;
    public static final int places_powered_by_google_dark = 2131231618;
    public static final int places_powered_by_google_light = 2131231619;
    /**
     * The four quantum_ names take 2131231623 to 2131231626 in a row.
     */
    public static final int quantum_ic_arrow_back_grey600_24 = 2131231623;
    public static final int quantum_ic_clear_grey600_24 = 2131231624;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231625;
    public static final int quantum_ic_search_grey600_24 = 2131231626;
    public static final int right_arrows_black = 2131231631;
    public static final int round_5_blue_btn_bg = 2131231634;
    public static final int round_tag_bg = 2131231636;
    public static final int selector_pickerview_btn = 2131231639;
    public static final int tooltip_frame_dark = 2131231657;
    public static final int tooltip_frame_light = 2131231658;
    /**
     * Blank final set to 2131231667 in the static block, which keeps the rising order between
     * tooltip_frame_light at 2131231658 and zhihu_bottom_toolbar_apply at 2131231673.
     */
    public static final int white_radius;
    public static final int zhihu_bottom_toolbar_apply = 2131231673;

    static {
        // Runs once, when the class is initialized; a read of any of these four fields from
        // another class triggers it first, so that reader sees the assigned value. The four
        // assignments are independent of one another, so their order carries no meaning.
        bg_main_moments_tab_bubble = 2131230971;
        icon_edittag_expand = 2131231419;
        icon_edittag_fold = 2131231420;
        white_radius = 2131231667;
    }
}
