/*
 * Maps each string name to a fixed int id through one public static final int field per name. The
 * values rise strictly as the names rise in character-code order, so uppercase letters, digits and
 * capitals sort ahead of lowercase letters and underscores. The numbering skips values here and
 * there and follows spelling, not meaning, so no id can be worked out from another by arithmetic.
 * Most fields get their value from a literal. Ten vip page fields are blank finals that the static
 * initializer at the end fills in once, when the class is initialized. The class holds no instance
 * state.
 */
package app.resource.string;

/**
 * Resource ids of the app's string resources.
 */
public final class StringResources {

    /**
     * Has the smallest value in the class because uppercase S (code 83) sorts before every
     * lowercase first letter below. Being initialized with an int literal makes it a constant
     * variable, like every field here that has an initializer: javac copies 2131820545 into each
     * class that reads it. After a value changes here, each such class must be recompiled or it
     * keeps the old number.
     */
    public static final int Systeminformation = 2131820545;

    /**
     * The value is 6 above the field before it (2131820551 - 2131820545). Values here are ordered
     * but not contiguous, so a neighbour's id plus one is not a safe guess.
     */
    public static final int abandon_post = 2131820551;

    /**
     * The value jumps by 40 from abandon_post (2131820591 - 2131820551), the widest step at the
     * start of the list.
     */
    public static final int add_photo_open_olaa = 2131820591;

    /**
     * Opens a run of 24 fields, from here to add_profile_username_limit, whose values climb by
     * exactly one each, from 2131820592 to 2131820615. Inserting a name inside the run would shift
     * nothing here, because every value is written out as its own literal.
     */
    public static final int add_profile_age_limit = 2131820592;

    public static final int add_profile_age_too_big = 2131820593;

    public static final int add_profile_age_too_small = 2131820594;

    public static final int add_profile_avatar_desc = 2131820595;

    public static final int add_profile_avatar_tips = 2131820596;

    public static final int add_profile_commit_success = 2131820597;

    public static final int add_profile_gender_cannot_change = 2131820598;

    public static final int add_profile_gender_desc = 2131820599;

    public static final int add_profile_information = 2131820600;

    public static final int add_profile_nice_to_meet_you = 2131820601;

    public static final int add_profile_select_avatar = 2131820602;

    public static final int add_profile_select_birthday = 2131820603;

    public static final int add_profile_select_gender = 2131820604;

    public static final int add_profile_select_photo_error = 2131820605;

    public static final int add_profile_set_your_avatar = 2131820606;

    public static final int add_profile_set_your_birthday = 2131820607;

    public static final int add_profile_set_your_gender = 2131820608;

    public static final int add_profile_set_your_nickname = 2131820609;

    public static final int add_profile_upload_photo = 2131820610;

    public static final int add_profile_upload_photo_error = 2131820611;

    public static final int add_profile_upload_photo_success = 2131820612;

    public static final int add_profile_username_cannot_empty = 2131820613;

    public static final int add_profile_username_desc = 2131820614;

    public static final int add_profile_username_limit = 2131820615;

    /**
     * Follows the add_profile_ run at 2131820616, since "add_u" sorts after "add_p".
     */
    public static final int add_username_know_eachother = 2131820616;

    public static final int album_name_all = 2131820617;

    /**
     * The six app_language_ fields take 2131820618 to 2131820623 in suffix spelling order: auto,
     * en, in, ms, th, vi. Their order carries no ranking of languages.
     */
    public static final int app_language_auto = 2131820618;

    public static final int app_language_changed_tip = 2131820619;

    public static final int app_language_en = 2131820620;

    public static final int app_language_in = 2131820621;

    public static final int app_language_ms = 2131820622;

    public static final int app_language_th = 2131820623;

    public static final int app_language_vi = 2131820624;

    public static final int app_logout_dialog_desc = 2131820625;

    public static final int app_logout_dialog_title = 2131820626;

    /**
     * app_name (2131820627) sits one below app_name_olaa (2131820628) because a name sorts ahead
     * of any longer name that starts with it.
     */
    public static final int app_name = 2131820627;

    public static final int app_name_olaa = 2131820628;

    /**
     * The value skips 2131820629 and goes straight from 2131820628 to 2131820630.
     */
    public static final int badger_content = 2131820630;

    /**
     * blackList (2131820631) sorts before black_dialog_content (2131820632) because uppercase L
     * (76) is lower than underscore (95). The id order therefore follows byte codes, not
     * case-insensitive order.
     */
    public static final int blackList = 2131820631;

    public static final int black_dialog_content = 2131820632;

    public static final int black_list_untie = 2131820633;

    public static final int block = 2131820634;

    public static final int block_list_empty = 2131820635;

    public static final int block_success = 2131820636;

    /**
     * Eight button_ fields fill 2131820638 to 2131820645 with no gap. The value 2131820637 is
     * skipped just before them.
     */
    public static final int button_apply = 2131820638;

    public static final int button_apply_default = 2131820639;

    public static final int button_back = 2131820640;

    public static final int button_ok = 2131820641;

    public static final int button_original = 2131820642;

    public static final int button_preview = 2131820643;

    public static final int button_sure = 2131820644;

    public static final int button_sure_default = 2131820645;

    public static final int cancel_photo_upload = 2131820646;

    public static final int cellphone_login_cancelled = 2131820647;

    public static final int cellphone_login_phone_number = 2131820648;

    public static final int cellphone_login_type = 2131820649;

    public static final int cellphone_login_unknown_response_type = 2131820650;

    public static final int cellphone_login_verification_code = 2131820651;

    /**
     * The value skips two numbers, 2131820652 and 2131820653, after
     * cellphone_login_verification_code at 2131820651.
     */
    public static final int chat_audio_count_down = 2131820654;

    public static final int chat_copy = 2131820655;

    public static final int chat_delete = 2131820656;

    public static final int chat_dialog_clear_history = 2131820657;

    public static final int chat_dialog_report = 2131820658;

    public static final int chat_forbid = 2131820659;

    public static final int chat_input_hint = 2131820660;

    public static final int chat_record_audio = 2131820661;

    public static final int chat_record_audio_cancel = 2131820662;

    public static final int chat_record_audio_start = 2131820663;

    public static final int chat_record_btn_audio_cancel = 2131820664;

    public static final int chat_record_btn_audio_start = 2131820665;

    public static final int chat_session_img = 2131820666;

    public static final int chat_session_video = 2131820667;

    public static final int chat_session_voice = 2131820668;

    public static final int click_loading = 2131820669;

    public static final int click_retry = 2131820670;

    public static final int clike_empty_content = 2131820671;

    /**
     * Jumps 122 above clike_empty_content (2131820793 - 2131820671), the widest step in the class.
     * A binary search over these ids still works because they only ever rise.
     */
    public static final int common_no_more = 2131820793;

    public static final int continue_editing = 2131820797;

    public static final int crop_loading = 2131820798;

    /**
     * The twelve month fields cover 2131820799 to 2131820810 with no gap, but in alphabetical
     * order. date_January is 2131820803 and date_February is 2131820802, so subtracting January's
     * id gives -1 for February, not +1. A month number must be mapped to its field explicitly.
     */
    public static final int date_April = 2131820799;

    public static final int date_August = 2131820800;

    public static final int date_December = 2131820801;

    public static final int date_February = 2131820802;

    public static final int date_January = 2131820803;

    public static final int date_July = 2131820804;

    public static final int date_June = 2131820805;

    public static final int date_March = 2131820806;

    public static final int date_May = 2131820807;

    public static final int date_November = 2131820808;

    public static final int date_October = 2131820809;

    public static final int date_September = 2131820810;

    /**
     * The value skips 2131820811 and continues at 2131820812.
     */
    public static final int delet_feed_content = 2131820812;

    public static final int delete_account_success = 2131820813;

    public static final int delete_chat_history_content = 2131820814;

    public static final int delete_chat_history_title = 2131820815;

    /**
     * Ten dialog_ fields take 2131820816 to 2131820825. The reason fields sort by suffix (ad,
     * chat, fake, harry, reveal, submit), not by any order they might appear in on screen.
     */
    public static final int dialog_blcok_reason_title = 2131820816;

    public static final int dialog_block_check_reason = 2131820817;

    public static final int dialog_block_reason_ad = 2131820818;

    public static final int dialog_block_reason_chat = 2131820819;

    public static final int dialog_block_reason_fake = 2131820820;

    public static final int dialog_block_reason_harry = 2131820821;

    public static final int dialog_block_reason_reveal = 2131820822;

    public static final int dialog_block_reason_submit = 2131820823;

    public static final int dialog_check_reason = 2131820824;

    public static final int dialog_token_expired = 2131820825;

    public static final int distance_distance = 2131820826;

    public static final int drag_the_photos = 2131820827;

    /**
     * Starts a run of 26 consecutive values, 2131820828 to 2131820853, ending at edit_user_info.
     * Here "edit_u" sorts after "edit_t", and editprofile_title follows because a letter p (112)
     * is higher than underscore (95).
     */
    public static final int edit_commit_failed = 2131820828;

    public static final int edit_commit_success = 2131820829;

    public static final int edit_dialog_title_interest = 2131820830;

    public static final int edit_photo_dialog_animal_info = 2131820831;

    public static final int edit_photo_dialog_cartoon_info = 2131820832;

    public static final int edit_photo_dialog_star_info = 2131820833;

    public static final int edit_photo_dialog_title = 2131820834;

    public static final int edit_photo_dialog_view_info = 2131820835;

    public static final int edit_tag_hint = 2131820836;

    public static final int edit_tag_limit = 2131820837;

    public static final int edit_tag_listadd = 2131820838;

    public static final int edit_tag_none = 2131820839;

    public static final int edit_tag_page_title = 2131820840;

    public static final int edit_tag_title_recommend = 2131820841;

    public static final int edit_tip_age = 2131820842;

    public static final int edit_tip_city = 2131820843;

    public static final int edit_tip_delete_tag = 2131820844;

    public static final int edit_tip_gender = 2131820845;

    public static final int edit_tip_hometown = 2131820846;

    public static final int edit_tip_job = 2131820847;

    public static final int edit_tip_language = 2131820848;

    public static final int edit_tip_name = 2131820849;

    public static final int edit_tip_photo = 2131820850;

    public static final int edit_tip_religion = 2131820851;

    public static final int edit_tip_scholl = 2131820852;

    public static final int edit_user_info = 2131820853;

    public static final int editprofile_title = 2131820854;

    public static final int email_address = 2131820855;

    public static final int email_desc = 2131820856;

    public static final int email_invalidate = 2131820857;

    public static final int empty_text = 2131820858;

    /**
     * The thirteen error_ fields end at 2131820870. The field after them jumps 42 to 2131820912.
     */
    public static final int error_file_not_find = 2131820859;

    public static final int error_file_type = 2131820860;

    public static final int error_generic = 2131820861;

    public static final int error_install_file_manager = 2131820862;

    public static final int error_no_video_activity = 2131820863;

    public static final int error_over_count = 2131820864;

    public static final int error_over_count_default = 2131820865;

    public static final int error_over_original_count = 2131820866;

    public static final int error_over_original_size = 2131820867;

    public static final int error_over_quality = 2131820868;

    public static final int error_type_conflict = 2131820869;

    public static final int error_under_quality = 2131820870;

    /**
     * Within the next three fields the values run 2131820912, then 2131820914 and 2131820915. Both
     * 2131820913 and the pair 2131820916 to 2131820917 are skipped.
     */
    public static final int facebook_login_permission_deny = 2131820912;

    public static final int facebook_page_id = 2131820914;

    public static final int facebook_page_url = 2131820915;

    public static final int feed_back_call = 2131820918;

    public static final int feed_close_auto_play = 2131820919;

    public static final int feed_delete_fail = 2131820920;

    public static final int feed_delete_success = 2131820921;

    public static final int feed_deleted = 2131820922;

    public static final int feed_details_title = 2131820923;

    public static final int feed_fragment_empty = 2131820924;

    public static final int feed_like_text = 2131820925;

    public static final int feed_liked = 2131820926;

    public static final int feed_list_location_permission = 2131820927;

    public static final int feed_menu_delete = 2131820928;

    public static final int feed_notify = 2131820929;

    public static final int feed_post = 2131820930;

    public static final int feed_publish_doing = 2131820931;

    public static final int feed_publish_fail = 2131820932;

    public static final int feed_publish_later_rerty = 2131820933;

    public static final int feed_publish_leave_tip = 2131820934;

    public static final int feed_publish_sucess = 2131820935;

    public static final int feed_push = 2131820936;

    public static final int feed_record_rephotograph = 2131820937;

    public static final int feed_record_video = 2131820938;

    public static final int feed_remove_sucess = 2131820939;

    public static final int feed_say_hi_hint = 2131820940;

    public static final int feed_say_hi_text = 2131820941;

    public static final int feed_shoot_photo = 2131820942;

    public static final int feed_show_more = 2131820943;

    /**
     * The four feed_time_ fields (day 2131820944, hour 2131820945, just 2131820946, miniute
     * 2131820947) are in spelling order, not in order of duration. Any code picking a unit by size
     * must choose the field by name.
     */
    public static final int feed_time_day = 2131820944;

    public static final int feed_time_hour = 2131820945;

    public static final int feed_time_just = 2131820946;

    public static final int feed_time_miniute = 2131820947;

    public static final int feed_unknown = 2131820948;

    public static final int feed_unknown_toast = 2131820949;

    public static final int feed_user_liked = 2131820950;

    public static final int feed_user_moments = 2131820951;

    public static final int filter_age_preference = 2131820952;

    /**
     * The three age bracket fields run forty_five 2131820953, thirty_five 2131820954, twenty_five
     * 2131820955. Their ids fall as the age in the name falls, so comparing ids says nothing about
     * comparing ages.
     */
    public static final int filter_age_under_forty_five = 2131820953;

    public static final int filter_age_under_thirty_five = 2131820954;

    public static final int filter_age_under_twenty_five = 2131820955;

    public static final int filter_all = 2131820956;

    public static final int filter_gender = 2131820957;

    public static final int filter_preference_setting = 2131820958;

    public static final int filter_save = 2131820959;

    /**
     * The he and she variants take adjacent values, 2131820962 and 2131820963, after a skip over
     * 2131820960 and 2131820961.
     */
    public static final int flash_by_remove_he = 2131820962;

    public static final int flash_by_remove_she = 2131820963;

    public static final int flash_chat_guide_desc = 2131820964;

    public static final int flash_chat_info_msg = 2131820965;

    public static final int flash_chat_match_fail_dialog = 2131820966;

    public static final int flash_chat_match_success_dialog = 2131820967;

    public static final int flash_chat_match_success_unlock_dialog = 2131820968;

    public static final int flash_chat_result_dialog_accept = 2131820969;

    public static final int flash_chat_result_dialog_desc = 2131820970;

    public static final int flash_chat_secret_match = 2131820971;

    public static final int flash_chat_timeout = 2131820972;

    public static final int flash_chat_unlock_toast_msg = 2131820973;

    public static final int flash_female_name = 2131820974;

    public static final int flash_light_up = 2131820975;

    public static final int flash_light_up_info = 2131820976;

    public static final int flash_male_name = 2131820977;

    public static final int flash_match_count = 2131820978;

    public static final int flash_match_count_max = 2131820979;

    public static final int flash_moment_card_show_name = 2131820980;

    public static final int flash_open = 2131820981;

    public static final int flash_open_count_down = 2131820982;

    public static final int flash_open_time = 2131820983;

    public static final int flash_progress = 2131820984;

    /**
     * The singular and plural forms are separate fields with separate ids, hour 2131820985 and
     * hours 2131820986, so a caller must choose between them by count itself.
     */
    public static final int flash_remain_hour = 2131820985;

    public static final int flash_remain_hours = 2131820986;

    /**
     * Same pairing for minutes: minute is 2131820987 and minutes is 2131820988.
     */
    public static final int flash_remain_minute = 2131820987;

    public static final int flash_remain_minutes = 2131820988;

    public static final int flash_remove = 2131820989;

    public static final int flash_remove_fail = 2131820990;

    public static final int flash_remove_success = 2131820991;

    public static final int flash_remove_title = 2131820992;

    public static final int flash_see_details = 2131820993;

    public static final int flash_session_content = 2131820994;

    public static final int flash_session_empty = 2131820995;

    public static final int flash_session_entrance = 2131820996;

    public static final int flash_session_new_msg = 2131820997;

    /**
     * The only flash_ field ending in a digit. An underscore sorts after s, so flash_share_ comes
     * after flash_session_, and flash_start follows at 2131820999.
     */
    public static final int flash_share_opportunities_1 = 2131820998;

    public static final int flash_start = 2131820999;

    /**
     * The value is 96 above flash_start (2131821095 - 2131820999), the second widest step in the
     * class.
     */
    public static final int get_verify_code = 2131821095;

    /**
     * The four values 2131821096 to 2131821099 are skipped before this one.
     */
    public static final int has_remove_feed = 2131821100;

    public static final int he_feed_empty = 2131821101;

    public static final int he_feed_say_hi_hint = 2131821102;

    public static final int he_feed_say_hi_text = 2131821103;

    /**
     * The value skips 2131821104, one below this field's 2131821105.
     */
    public static final int id_say_hi_ignore = 2131821105;

    public static final int im_state_auth_failed = 2131821106;

    public static final int im_state_auth_success = 2131821107;

    public static final int im_state_connecting = 2131821108;

    public static final int im_state_kick = 2131821109;

    public static final int im_state_net_unavailable = 2131821110;

    public static final int im_state_unkown_error = 2131821111;

    public static final int im_token_fail = 2131821112;

    public static final int im_url_continue_visit = 2131821113;

    public static final int im_url_non_official_page = 2131821114;

    public static final int im_url_open_link = 2131821115;

    public static final int im_url_will_be_visit = 2131821116;

    public static final int image_crop = 2131821117;

    public static final int image_guide_tap_left = 2131821118;

    public static final int image_guide_tap_name = 2131821119;

    public static final int image_guide_tap_right = 2131821120;

    public static final int input_label_hint = 2131821121;

    public static final int input_phone_number = 2131821122;

    public static final int input_verify_code = 2131821123;

    public static final int invalid_url = 2131821124;

    public static final int item_voice_send_cancel = 2131821125;

    public static final int like_feed_empty = 2131821126;

    public static final int loading = 2131821127;

    public static final int location_permission_desc = 2131821128;

    public static final int location_permission_fail = 2131821129;

    public static final int location_permission_goto_open = 2131821130;

    public static final int location_permission_refresh = 2131821131;

    public static final int location_permission_tip = 2131821132;

    public static final int location_please_open_gps = 2131821133;

    public static final int location_provider_no_use = 2131821134;

    /**
     * login (2131821135) precedes every login_ field because a name sorts before its own longer
     * extensions, as with app_name above.
     */
    public static final int login = 2131821135;

    public static final int login_account_active = 2131821136;

    public static final int login_account_delete = 2131821137;

    public static final int login_fail = 2131821138;

    public static final int login_login_trouble = 2131821139;

    public static final int login_pin_length_error = 2131821140;

    public static final int login_registration = 2131821141;

    public static final int login_user_area_code = 2131821142;

    public static final int login_user_cellphone_number = 2131821143;

    public static final int login_user_resend_virify_code = 2131821144;

    public static final int login_user_virify_code = 2131821145;

    public static final int looking_for_nearby = 2131821146;

    public static final int message_click = 2131821147;

    public static final int message_send_fail_action = 2131821148;

    public static final int messgae_send_fail_des = 2131821149;

    public static final int msg_sensitive = 2131821150;

    public static final int msg_sensitive_edit = 2131821151;

    /**
     * The value skips 2131821152 after msg_sensitive_edit at 2131821151.
     */
    public static final int nearby_empty_desc = 2131821153;

    public static final int nearby_empty_oop = 2131821154;

    public static final int nearby_guide_sayhi = 2131821155;

    public static final int nearby_guide_swipup = 2131821156;

    public static final int nearby_page_empty = 2131821157;

    public static final int nearby_sayhi_unreal_confirm = 2131821158;

    public static final int need_access_address_book = 2131821159;

    /**
     * newMessageAlert (2131821160) sits between need_access_address_book and no_new_say_hi because
     * e sorts before o. The capitals in the name do not move it.
     */
    public static final int newMessageAlert = 2131821160;

    public static final int no_new_say_hi = 2131821161;

    public static final int notification_dialog_checkbox = 2131821162;

    public static final int notification_dialog_content = 2131821163;

    public static final int notification_dialog_open = 2131821164;

    public static final int notification_dialog_title = 2131821165;

    public static final int online_tag = 2131821166;

    /**
     * Five values, 2131821167 to 2131821171, are skipped after online_tag at 2131821166.
     */
    public static final int photo_grid_capture = 2131821172;

    public static final int photos_uploading_tips = 2131821173;

    public static final int pic_not_uploaded_successfully = 2131821174;

    /**
     * Nine values, 2131821175 to 2131821183, are skipped before this field, a gap larger than any
     * between here and the end of the class.
     */
    public static final int popup_button_allow = 2131821184;

    public static final int popup_button_close = 2131821185;

    public static final int popup_contacts_content = 2131821186;

    public static final int popup_praise_content = 2131821187;

    public static final int popup_praise_title = 2131821188;

    public static final int praise_dialog_feedback = 2131821189;

    public static final int praise_dialog_go_google_play = 2131821190;

    public static final int privacy_guide_content = 2131821191;

    public static final int privacy_guide_opt = 2131821192;

    public static final int privacy_guide_suc_tip = 2131821193;

    public static final int privacy_guide_switch = 2131821194;

    public static final int privacy_guide_title = 2131821195;

    public static final int privacy_restrict = 2131821196;

    public static final int profile_photo = 2131821197;

    public static final int profile_tip_myphoto = 2131821198;

    /**
     * The four descriptions take 2131821200 to 2131821203 and the four names take 2131821204 to
     * 2131821207. Each name id equals its matching description id plus 4 for all four suffixes
     * (default, dialogue, sayhi, system). That holds only because the suffixes sort the same way
     * in both groups.
     */
    public static final int push_channel_desc_default = 2131821200;

    public static final int push_channel_desc_dialogue = 2131821201;

    public static final int push_channel_desc_sayhi = 2131821202;

    public static final int push_channel_desc_system = 2131821203;

    public static final int push_channel_name_default = 2131821204;

    public static final int push_channel_name_dialogue = 2131821205;

    public static final int push_channel_name_sayhi = 2131821206;

    public static final int push_channel_name_system = 2131821207;

    public static final int recommend_start_match_button = 2131821208;

    public static final int record_audio_must_longer_than_two_second = 2131821209;

    public static final int record_audio_start_fail = 2131821210;

    public static final int record_video_camera_error = 2131821211;

    /**
     * report (2131821212) heads 22 consecutive report ids ending at report_thanks (2131821233).
     * report_success and report_successed are distinct fields, one apart.
     */
    public static final int report = 2131821212;

    public static final int report_abuse = 2131821213;

    public static final int report_ad = 2131821214;

    public static final int report_black = 2131821215;

    public static final int report_cheat = 2131821216;

    public static final int report_cheat_title = 2131821217;

    public static final int report_commit = 2131821218;

    public static final int report_confirm = 2131821219;

    public static final int report_edit_gender_success = 2131821220;

    public static final int report_fail = 2131821221;

    public static final int report_image = 2131821222;

    public static final int report_law = 2131821223;

    public static final int report_night = 2131821224;

    public static final int report_olaa_platform = 2131821225;

    public static final int report_other = 2131821226;

    public static final int report_our = 2131821227;

    public static final int report_pornographic = 2131821228;

    public static final int report_reason = 2131821229;

    public static final int report_success = 2131821230;

    public static final int report_successed = 2131821231;

    public static final int report_tell_me = 2131821232;

    public static final int report_thanks = 2131821233;

    /**
     * sayHiNotification (2131821234) sorts before say_hi_agree (2131821235) because uppercase H
     * (72) is lower than underscore (95).
     */
    public static final int sayHiNotification = 2131821234;

    public static final int say_hi_agree = 2131821235;

    public static final int say_hi_agree_content = 2131821236;

    public static final int say_hi_already = 2131821237;

    public static final int say_hi_empty_info = 2131821238;

    public static final int say_hi_enought = 2131821239;

    public static final int say_hi_entrance_content = 2131821240;

    public static final int say_hi_entrance_unread = 2131821241;

    public static final int say_hi_ignore = 2131821242;

    public static final int say_hi_inputhint = 2131821243;

    public static final int say_hi_max = 2131821244;

    public static final int say_hi_send_fail = 2131821245;

    public static final int say_hi_send_success = 2131821246;

    public static final int say_something = 2131821247;

    /**
     * The value skips 2131821248 after say_something at 2131821247.
     */
    public static final int session_chat_title = 2131821249;

    public static final int session_sayhi_title = 2131821250;

    public static final int setting_my_account = 2131821251;

    public static final int setting_video_play = 2131821252;

    public static final int setting_video_wifi = 2131821253;

    public static final int setting_video_wifi_network = 2131821254;

    public static final int she_feed_empty = 2131821255;

    public static final int she_feed_say_hi_hint = 2131821256;

    public static final int she_feed_say_hi_text = 2131821257;

    public static final int shortcut_dialog_content = 2131821258;

    public static final int shortcut_dialog_title = 2131821259;

    public static final int shortcut_set_success = 2131821260;

    public static final int signature_hint = 2131821261;

    /**
     * The value skips 2131821262 after signature_hint at 2131821261.
     */
    public static final int subtitle_about = 2131821263;

    public static final int subtitle_basic_info = 2131821264;

    public static final int subtitle_job = 2131821265;

    public static final int subtitle_mytags = 2131821266;

    /**
     * Opens twenty consecutive tip_ values, 2131821267 to 2131821286. tips_cut_photo follows at
     * 2131821287 because s sorts after underscore.
     */
    public static final int tip_camera_refuse = 2131821267;

    public static final int tip_edit_exit = 2131821268;

    public static final int tip_exit_double_click = 2131821269;

    public static final int tip_limit_image_error = 2131821270;

    public static final int tip_limit_image_size = 2131821271;

    public static final int tip_limit_image_size_small = 2131821272;

    public static final int tip_limit_video_error = 2131821273;

    public static final int tip_limit_video_size = 2131821274;

    public static final int tip_neterror = 2131821275;

    public static final int tip_no_more = 2131821276;

    public static final int tip_page_empty = 2131821277;

    public static final int tip_progress = 2131821278;

    public static final int tip_record_audio_refuse = 2131821279;

    public static final int tip_record_audio_sdcard = 2131821280;

    public static final int tip_sham_sayhi = 2131821281;

    public static final int tip_upload_photo_back = 2131821282;

    public static final int tip_upload_photo_desc = 2131821283;

    public static final int tip_upload_photo_sure = 2131821284;

    public static final int tip_upload_photo_title = 2131821285;

    public static final int tip_video_size_small = 2131821286;

    public static final int tips_cut_photo = 2131821287;

    public static final int topic_all_item = 2131821288;

    public static final int topic_all_list = 2131821289;

    public static final int topic_feed_views = 2131821290;

    public static final int topic_publish_ui_bottom_title = 2131821291;

    public static final int topic_select_popular_desc = 2131821292;

    public static final int topic_select_recently_desc = 2131821293;

    public static final int topic_select_ui_top_title = 2131821294;

    public static final int topic_unselect_desc = 2131821295;

    /**
     * topic_views_big_num_desc (2131821296) precedes topic_views_desc (2131821297) because b sorts
     * before d.
     */
    public static final int topic_views_big_num_desc = 2131821296;

    public static final int topic_views_desc = 2131821297;

    public static final int un_block_success = 2131821298;

    public static final int upload_video_too_short = 2131821299;

    public static final int uploading = 2131821300;

    public static final int user_block = 2131821301;

    public static final int user_kick_logout = 2131821302;

    public static final int video_cut_range_tip = 2131821303;

    public static final int video_play_fail = 2131821304;

    public static final int video_processing_tip = 2131821305;

    public static final int video_record_delete_preview = 2131821306;

    public static final int video_record_done = 2131821307;

    public static final int video_record_giveup = 2131821308;

    public static final int violation_confirm = 2131821309;

    public static final int violation_desc = 2131821310;

    public static final int violation_tips = 2131821311;

    public static final int visitor = 2131821312;

    public static final int visitor_free = 2131821313;

    public static final int visitor_page_empty = 2131821314;

    public static final int visitor_price = 2131821315;

    public static final int visitor_sayhi_already = 2131821316;

    public static final int voice_input = 2131821317;

    public static final int welcome_to_olaa = 2131821318;

    /**
     * The digit 4 (52) sorts before every letter, so this field opens the word_ run at 2131821319.
     */
    public static final int word_4_privileges = 2131821319;

    /**
     * word_aboutUs (2131821320) comes before word_account_has_violated (2131821321) because the
     * second letters compare b before c, and its capital U never comes into play.
     */
    public static final int word_aboutUs = 2131821320;

    public static final int word_account_has_violated = 2131821321;

    public static final int word_add = 2131821322;

    public static final int word_add_address = 2131821323;

    public static final int word_age = 2131821324;

    public static final int word_all = 2131821325;

    public static final int word_already_purchased = 2131821326;

    public static final int word_back = 2131821327;

    public static final int word_cancel = 2131821328;

    public static final int word_chances_text = 2131821329;

    public static final int word_chat = 2131821330;

    public static final int word_city = 2131821331;

    public static final int word_cleanUp = 2131821332;

    public static final int word_congratulations = 2131821333;

    /**
     * word_contactUs (2131821334) and word_contact_us (2131821335) differ only in case and an
     * underscore yet are separate fields with separate ids. Uppercase U (85) sorts before
     * underscore (95).
     */
    public static final int word_contactUs = 2131821334;

    public static final int word_contact_us = 2131821335;

    public static final int word_convention = 2131821336;

    /**
     * The digits in this name are part of the spelling only and play no part in the value
     * 2131821337.
     */
    public static final int word_day_30 = 2131821337;

    public static final int word_delete = 2131821338;

    public static final int word_delete_account = 2131821339;

    public static final int word_discover = 2131821340;

    public static final int word_during_purchase = 2131821341;

    public static final int word_edit = 2131821342;

    public static final int word_email = 2131821343;

    public static final int word_exclusive_mark = 2131821344;

    public static final int word_exclusive_sayhi_style = 2131821345;

    public static final int word_expand = 2131821346;

    public static final int word_facebook = 2131821347;

    public static final int word_fail_purchase = 2131821348;

    public static final int word_female = 2131821349;

    public static final int word_filter = 2131821350;

    public static final int word_flash_buy_times_desc = 2131821351;

    public static final int word_flash_buy_times_title = 2131821352;

    public static final int word_flash_chat_begin_match = 2131821353;

    public static final int word_flash_chat_chances = 2131821354;

    public static final int word_flash_chat_matching = 2131821355;

    public static final int word_flash_chat_promotion_tips = 2131821356;

    public static final int word_flash_chat_time_range = 2131821357;

    public static final int word_flash_online_lite = 2131821358;

    public static final int word_flash_pay_dialog_text = 2131821359;

    public static final int word_flash_promotion_flag = 2131821360;

    public static final int word_flash_share_content_text = 2131821361;

    public static final int word_flash_share_copied_text = 2131821362;

    public static final int word_flash_share_exhausted_text = 2131821363;

    public static final int word_flash_share_tips_text = 2131821364;

    public static final int word_gender = 2131821365;

    public static final int word_geolocation_failed = 2131821366;

    public static final int word_having_trouble = 2131821367;

    public static final int word_help = 2131821368;

    public static final int word_help_centre = 2131821369;

    public static final int word_hide_address = 2131821370;

    /**
     * word_homeTown (2131821371) follows word_hide_address (2131821370) because o sorts after i,
     * whatever the case of later letters.
     */
    public static final int word_homeTown = 2131821371;

    public static final int word_interested_for_you = 2131821372;

    public static final int word_job = 2131821373;

    public static final int word_language = 2131821374;

    public static final int word_loacation_default = 2131821375;

    public static final int word_localphoto = 2131821376;

    public static final int word_locating = 2131821377;

    public static final int word_male = 2131821378;

    public static final int word_match_fail_desc = 2131821379;

    public static final int word_matching_online_users = 2131821380;

    public static final int word_max_select_languages_tips = 2131821381;

    public static final int word_my_profile = 2131821382;

    public static final int word_name = 2131821383;

    public static final int word_need_sayhi_buy = 2131821384;

    public static final int word_next = 2131821385;

    public static final int word_next_step = 2131821386;

    public static final int word_not_find_address = 2131821387;

    public static final int word_not_now = 2131821388;

    public static final int word_notification = 2131821389;

    public static final int word_olaa_vip = 2131821390;

    public static final int word_order_number = 2131821391;

    public static final int word_personage = 2131821392;

    public static final int word_phone_num_unverified = 2131821393;

    public static final int word_phone_number = 2131821394;

    public static final int word_photo = 2131821395;

    public static final int word_pimary = 2131821396;

    public static final int word_privacy = 2131821397;

    /**
     * word_privacyPolicy (2131821398) sits right after word_privacy (2131821397) because it
     * extends that name.
     */
    public static final int word_privacyPolicy = 2131821398;

    public static final int word_privilege_activation = 2131821399;

    public static final int word_privilege_activation_now = 2131821400;

    public static final int word_privilege_combined_buy = 2131821401;

    public static final int word_privilege_sayhi_desc = 2131821402;

    public static final int word_profile_preview = 2131821403;

    public static final int word_publish_feed_location_need = 2131821404;

    public static final int word_publish_feed_location_need_cancel = 2131821405;

    public static final int word_publish_feed_location_need_go = 2131821406;

    public static final int word_purchase_histories = 2131821407;

    public static final int word_religion = 2131821408;

    public static final int word_retry = 2131821409;

    public static final int word_save = 2131821410;

    public static final int word_sayhi_info = 2131821411;

    public static final int word_sayhi_unlimited = 2131821412;

    public static final int word_school = 2131821413;

    public static final int word_search_location = 2131821414;

    public static final int word_see_visitors = 2131821415;

    public static final int word_send = 2131821416;

    public static final int word_setting = 2131821417;

    public static final int word_signout = 2131821418;

    public static final int word_start_chat = 2131821419;

    public static final int word_suc_purchase = 2131821420;

    public static final int word_sure = 2131821421;

    public static final int word_takephoto = 2131821422;

    public static final int word_test = 2131821423;

    public static final int word_tip = 2131821424;

    public static final int word_trouble_purchasing = 2131821425;

    public static final int word_userAgreement = 2131821426;

    public static final int word_verify_confirm = 2131821427;

    public static final int word_version = 2131821428;

    /**
     * word_video ends the run of literal values at 2131821429. The next literal, on
     * word_visitors_after_opening, is 2131821440.
     */
    public static final int word_video = 2131821429;

    /**
     * Declared with no initializer, so this field and the nine after it are blank finals, not
     * constant variables. javac cannot inline them into other classes or accept them as switch
     * case labels, and a read from another class first triggers initialization of this class. Java
     * requires each of them to be assigned exactly once before the static initializer ends, and
     * the block at the end does that.
     */
    public static final int word_vip_page_five_desc;

    public static final int word_vip_page_five_title;

    public static final int word_vip_page_four_desc;

    public static final int word_vip_page_four_title;

    /**
     * Page fields sort by the spelled number: five, four, one, three, two. Page one's pair
     * therefore lands in the middle of the ten values, and a page index cannot be turned into an
     * id by adding to page one's id.
     */
    public static final int word_vip_page_one_desc;

    public static final int word_vip_page_one_title;

    public static final int word_vip_page_three_desc;

    public static final int word_vip_page_three_title;

    public static final int word_vip_page_two_desc;

    public static final int word_vip_page_two_title;

    /**
     * The value is 11 above word_video (2131821440 - 2131821429). That leaves exactly the ten
     * values 2131821430 to 2131821439 for the blank finals, and the static block assigns them.
     */
    public static final int word_visitors_after_opening = 2131821440;

    public static final int word_within = 2131821441;

    public static final int word_you_opened = 2131821442;

    /**
     * The last field carries the highest value, 2131821443, which is 898 above Systeminformation's
     * 2131820545 and well below the int maximum of 2147483647.
     */
    public static final int xiaomi_badge_title = 2131821443;

    static {
        // Runs once, in source order, when the class is initialized. Each statement here is the
        // single assignment Java allows for its blank final, and a second assignment to any of
        // them would not compile.
        word_vip_page_five_desc = 2131821430;
        // Within each page the title is the description plus one, here 2131821431 after
        // 2131821430. The same holds for all five pages.
        word_vip_page_five_title = 2131821431;
        word_vip_page_four_desc = 2131821432;
        word_vip_page_four_title = 2131821433;
        // Page one receives 2131821434, four above page five's description at 2131821430, because
        // "one" sorts after "five" and "four".
        word_vip_page_one_desc = 2131821434;
        word_vip_page_one_title = 2131821435;
        // Page three's description, 2131821436, is lower than page two's at 2131821438, since
        // "three" sorts before "two".
        word_vip_page_three_desc = 2131821436;
        word_vip_page_three_title = 2131821437;
        word_vip_page_two_desc = 2131821438;
        // The tenth and highest assigned value, 2131821439, is one below
        // word_visitors_after_opening. That closes the block of ten with no value reused or
        // skipped.
        word_vip_page_two_title = 2131821439;
    }
}
