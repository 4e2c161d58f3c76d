/*
 * Holds named int ids as static final fields of one class, with no methods and no instance state,
 * so callers read a field such as StringIds.word_back wherever an int id is expected. Six hundred
 * and thirty-four fields get their value in the declaration. The other ten are blank finals that
 * only the static block at the end assigns, so those ten are read at run time rather than copied
 * into callers. Going down the list the values rise, from 2131820545 to 2131821443, in runs of
 * consecutive numbers broken by gaps.
 */
package app.res;

/**
 * Being final, the class cannot be extended, and every member is static, so an instance made
 * through the implicit no-argument constructor would hold nothing; all reads go through the class
 * name. The static block runs once, when the class is first initialized, for example on the first
 * read of one of the ten blank finals. Reading a field whose declaration carries its value does
 * not by itself start initialization, because the compiler copies that number into the reading
 * class.
 */
public final class StringIds{ 
         /**
          * The list follows character-code order, where capital letters sort before both lowercase
          * letters and the underscore. That is why Systeminformation comes first, why
          * sayHiNotification sits above say_hi_agree, and why word_contactUs sits above
          * word_contact_us. Keeping that order when inserting a name keeps the rule that values
          * rise down the list easy to check by eye.
          */
         public final static int Systeminformation = 2131820545;
         /**
          * The value here, 2131820551, is six above Systeminformation's 2131820545, so no field in
          * this class holds any of the five values from 2131820546 to 2131820550. Code that steps
          * through ids arithmetically from the first field would reach those numbers without
          * finding a name for them.
          */
         public final static int abandon_post = 2131820551;
         /**
          * The abc_ names form one unbroken run from 2131820552 to 2131820590, thirty-nine fields,
          * each one higher than the field above, ending at abc_toolbar_collapse_description.
          */
         public final static int abc_action_bar_home_description = 2131820552;
         public final static int abc_action_bar_up_description = 2131820553;
         public final static int abc_action_menu_overflow_description = 2131820554;
         public final static int abc_action_mode_done = 2131820555;
         public final static int abc_activity_chooser_view_see_all = 2131820556;
         public final static int abc_activitychooserview_choose_application = 2131820557;
         public final static int abc_capital_off = 2131820558;
         public final static int abc_capital_on = 2131820559;
         public final static int abc_font_family_body_1_material = 2131820560;
         public final static int abc_font_family_body_2_material = 2131820561;
         public final static int abc_font_family_button_material = 2131820562;
         public final static int abc_font_family_caption_material = 2131820563;
         public final static int abc_font_family_display_1_material = 2131820564;
         public final static int abc_font_family_display_2_material = 2131820565;
         public final static int abc_font_family_display_3_material = 2131820566;
         public final static int abc_font_family_display_4_material = 2131820567;
         public final static int abc_font_family_headline_material = 2131820568;
         public final static int abc_font_family_menu_material = 2131820569;
         public final static int abc_font_family_subhead_material = 2131820570;
         public final static int abc_font_family_title_material = 2131820571;
         public final static int abc_menu_alt_shortcut_label = 2131820572;
         public final static int abc_menu_ctrl_shortcut_label = 2131820573;
         public final static int abc_menu_delete_shortcut_label = 2131820574;
         public final static int abc_menu_enter_shortcut_label = 2131820575;
         public final static int abc_menu_function_shortcut_label = 2131820576;
         public final static int abc_menu_meta_shortcut_label = 2131820577;
         public final static int abc_menu_shift_shortcut_label = 2131820578;
         public final static int abc_menu_space_shortcut_label = 2131820579;
         public final static int abc_menu_sym_shortcut_label = 2131820580;
         public final static int abc_prepend_shortcut_label = 2131820581;
         public final static int abc_search_hint = 2131820582;
         public final static int abc_searchview_description_clear = 2131820583;
         public final static int abc_searchview_description_query = 2131820584;
         public final static int abc_searchview_description_search = 2131820585;
         public final static int abc_searchview_description_submit = 2131820586;
         public final static int abc_searchview_description_voice = 2131820587;
         public final static int abc_shareactionprovider_share_with = 2131820588;
         public final static int abc_shareactionprovider_share_with_application = 2131820589;
         public final static int abc_toolbar_collapse_description = 2131820590;
         /**
          * Numbering carries on from the abc_ run without a break. add_photo_open_olaa takes
          * 2131820591, and the values climb by one per field down to clike_empty_content at
          * 2131820671, eighty-one fields counted from here.
          */
         public final static int add_photo_open_olaa = 2131820591;
         public final static int add_profile_age_limit = 2131820592;
         public final static int add_profile_age_too_big = 2131820593;
         public final static int add_profile_age_too_small = 2131820594;
         public final static int add_profile_avatar_desc = 2131820595;
         public final static int add_profile_avatar_tips = 2131820596;
         public final static int add_profile_commit_success = 2131820597;
         public final static int add_profile_gender_cannot_change = 2131820598;
         public final static int add_profile_gender_desc = 2131820599;
         public final static int add_profile_information = 2131820600;
         public final static int add_profile_nice_to_meet_you = 2131820601;
         public final static int add_profile_select_avatar = 2131820602;
         public final static int add_profile_select_birthday = 2131820603;
         public final static int add_profile_select_gender = 2131820604;
         public final static int add_profile_select_photo_error = 2131820605;
         public final static int add_profile_set_your_avatar = 2131820606;
         public final static int add_profile_set_your_birthday = 2131820607;
         public final static int add_profile_set_your_gender = 2131820608;
         public final static int add_profile_set_your_nickname = 2131820609;
         public final static int add_profile_upload_photo = 2131820610;
         public final static int add_profile_upload_photo_error = 2131820611;
         public final static int add_profile_upload_photo_success = 2131820612;
         public final static int add_profile_username_cannot_empty = 2131820613;
         public final static int add_profile_username_desc = 2131820614;
         public final static int add_profile_username_limit = 2131820615;
         public final static int add_username_know_eachother = 2131820616;
         public final static int album_name_all = 2131820617;
         public final static int app_language_auto = 2131820618;
         public final static int app_language_changed_tip = 2131820619;
         /**
          * The language suffixes en, in, ms, th and vi get 2131820620 through 2131820624 in
          * alphabetical order of the suffix. Code that maps a language to an id must name each
          * field explicitly, because no arithmetic on these values is tied to anything but sort
          * order.
          */
         public final static int app_language_en = 2131820620;
         public final static int app_language_in = 2131820621;
         public final static int app_language_ms = 2131820622;
         public final static int app_language_th = 2131820623;
         public final static int app_language_vi = 2131820624;
         public final static int app_logout_dialog_desc = 2131820625;
         public final static int app_logout_dialog_title = 2131820626;
         /**
          * A field declared with a constant value, like this one, is a constant variable. Every
          * class that reads it gets 2131820627 compiled into its own class file. If the value here
          * changes, each such reader must be recompiled, or it keeps the old number.
          */
         public final static int app_name = 2131820627;
         public final static int app_name_olaa = 2131820628;
         public final static int appbar_scrolling_view_behavior = 2131820629;
         public final static int badger_content = 2131820630;
         public final static int blackList = 2131820631;
         public final static int black_dialog_content = 2131820632;
         public final static int black_list_untie = 2131820633;
         public final static int block = 2131820634;
         public final static int block_list_empty = 2131820635;
         public final static int block_success = 2131820636;
         public final static int bottom_sheet_behavior = 2131820637;
         public final static int button_apply = 2131820638;
         public final static int button_apply_default = 2131820639;
         public final static int button_back = 2131820640;
         public final static int button_ok = 2131820641;
         public final static int button_original = 2131820642;
         public final static int button_preview = 2131820643;
         public final static int button_sure = 2131820644;
         public final static int button_sure_default = 2131820645;
         public final static int cancel_photo_upload = 2131820646;
         public final static int cellphone_login_cancelled = 2131820647;
         public final static int cellphone_login_phone_number = 2131820648;
         public final static int cellphone_login_type = 2131820649;
         public final static int cellphone_login_unknown_response_type = 2131820650;
         public final static int cellphone_login_verification_code = 2131820651;
         public final static int character_counter_content_description = 2131820652;
         public final static int character_counter_pattern = 2131820653;
         public final static int chat_audio_count_down = 2131820654;
         public final static int chat_copy = 2131820655;
         public final static int chat_delete = 2131820656;
         public final static int chat_dialog_clear_history = 2131820657;
         public final static int chat_dialog_report = 2131820658;
         public final static int chat_forbid = 2131820659;
         public final static int chat_input_hint = 2131820660;
         public final static int chat_record_audio = 2131820661;
         public final static int chat_record_audio_cancel = 2131820662;
         public final static int chat_record_audio_start = 2131820663;
         public final static int chat_record_btn_audio_cancel = 2131820664;
         public final static int chat_record_btn_audio_start = 2131820665;
         public final static int chat_session_img = 2131820666;
         public final static int chat_session_video = 2131820667;
         public final static int chat_session_voice = 2131820668;
         public final static int click_loading = 2131820669;
         public final static int click_retry = 2131820670;
         public final static int clike_empty_content = 2131820671;
         /**
          * A jump comes before this field: clike_empty_content holds 2131820671 and this field
          * holds 2131820778, so no name here maps to the 106 values from 2131820672 to 2131820777.
          * From this field the run goes up by one per field to date_September at 2131820810,
          * thirty-three fields.
          */
         public final static int common_google_play_services_enable_button = 2131820778;
         public final static int common_google_play_services_enable_text = 2131820779;
         public final static int common_google_play_services_enable_title = 2131820780;
         public final static int common_google_play_services_install_button = 2131820781;
         public final static int common_google_play_services_install_text = 2131820782;
         public final static int common_google_play_services_install_title = 2131820783;
         public final static int common_google_play_services_notification_channel_name = 2131820784;
         public final static int common_google_play_services_notification_ticker = 2131820785;
         public final static int common_google_play_services_unknown_issue = 2131820786;
         public final static int common_google_play_services_unsupported_text = 2131820787;
         public final static int common_google_play_services_update_button = 2131820788;
         public final static int common_google_play_services_update_text = 2131820789;
         public final static int common_google_play_services_update_title = 2131820790;
         public final static int common_google_play_services_updating_text = 2131820791;
         public final static int common_google_play_services_wear_update_text = 2131820792;
         public final static int common_no_more = 2131820793;
         public final static int common_open_on_phone = 2131820794;
         public final static int common_signin_button_text = 2131820795;
         public final static int common_signin_button_text_long = 2131820796;
         public final static int continue_editing = 2131820797;
         public final static int crop_loading = 2131820798;
         /**
          * Month names sort alphabetically, not in calendar order, so date_April has the smallest
          * value, 2131820799, and date_September the largest, 2131820810. Subtracting date_January
          * (2131820803) from a month field does not give a month offset: date_February minus
          * date_January is 2131820802 − 2131820803 = −1.
          */
         public final static int date_April = 2131820799;
         public final static int date_August = 2131820800;
         public final static int date_December = 2131820801;
         public final static int date_February = 2131820802;
         public final static int date_January = 2131820803;
         public final static int date_July = 2131820804;
         public final static int date_June = 2131820805;
         public final static int date_March = 2131820806;
         public final static int date_May = 2131820807;
         public final static int date_November = 2131820808;
         public final static int date_October = 2131820809;
         public final static int date_September = 2131820810;
         /**
          * No field here holds 2131820811, the value between date_September and this field. After
          * it the values climb by one up to error_under_quality at 2131820870, fifty-nine fields.
          */
         public final static int delet_feed_content = 2131820812;
         public final static int delete_account_success = 2131820813;
         public final static int delete_chat_history_content = 2131820814;
         public final static int delete_chat_history_title = 2131820815;
         public final static int dialog_blcok_reason_title = 2131820816;
         public final static int dialog_block_check_reason = 2131820817;
         public final static int dialog_block_reason_ad = 2131820818;
         public final static int dialog_block_reason_chat = 2131820819;
         public final static int dialog_block_reason_fake = 2131820820;
         public final static int dialog_block_reason_harry = 2131820821;
         public final static int dialog_block_reason_reveal = 2131820822;
         public final static int dialog_block_reason_submit = 2131820823;
         public final static int dialog_check_reason = 2131820824;
         public final static int dialog_token_expired = 2131820825;
         public final static int distance_distance = 2131820826;
         public final static int drag_the_photos = 2131820827;
         public final static int edit_commit_failed = 2131820828;
         public final static int edit_commit_success = 2131820829;
         public final static int edit_dialog_title_interest = 2131820830;
         public final static int edit_photo_dialog_animal_info = 2131820831;
         public final static int edit_photo_dialog_cartoon_info = 2131820832;
         public final static int edit_photo_dialog_star_info = 2131820833;
         public final static int edit_photo_dialog_title = 2131820834;
         public final static int edit_photo_dialog_view_info = 2131820835;
         public final static int edit_tag_hint = 2131820836;
         public final static int edit_tag_limit = 2131820837;
         public final static int edit_tag_listadd = 2131820838;
         public final static int edit_tag_none = 2131820839;
         public final static int edit_tag_page_title = 2131820840;
         public final static int edit_tag_title_recommend = 2131820841;
         public final static int edit_tip_age = 2131820842;
         public final static int edit_tip_city = 2131820843;
         public final static int edit_tip_delete_tag = 2131820844;
         public final static int edit_tip_gender = 2131820845;
         public final static int edit_tip_hometown = 2131820846;
         public final static int edit_tip_job = 2131820847;
         public final static int edit_tip_language = 2131820848;
         public final static int edit_tip_name = 2131820849;
         public final static int edit_tip_photo = 2131820850;
         public final static int edit_tip_religion = 2131820851;
         public final static int edit_tip_scholl = 2131820852;
         public final static int edit_user_info = 2131820853;
         public final static int editprofile_title = 2131820854;
         public final static int email_address = 2131820855;
         public final static int email_desc = 2131820856;
         public final static int email_invalidate = 2131820857;
         public final static int empty_text = 2131820858;
         public final static int error_file_not_find = 2131820859;
         public final static int error_file_type = 2131820860;
         public final static int error_generic = 2131820861;
         public final static int error_install_file_manager = 2131820862;
         public final static int error_no_video_activity = 2131820863;
         public final static int error_over_count = 2131820864;
         public final static int error_over_count_default = 2131820865;
         public final static int error_over_original_count = 2131820866;
         public final static int error_over_original_size = 2131820867;
         public final static int error_over_quality = 2131820868;
         public final static int error_type_conflict = 2131820869;
         public final static int error_under_quality = 2131820870;
         /**
          * The next gap is thirty-seven values wide, 2131820871 through 2131820907. This field
          * starts counting again at 2131820908, and its neighbour below takes 2131820909.
          */
         public final static int fab_transformation_scrim_behavior = 2131820908;
         public final static int fab_transformation_sheet_behavior = 2131820909;
         /**
          * The steps are uneven around here. 2131820910 and 2131820911 have no field before this
          * one, 2131820913 has none before facebook_page_id, and 2131820916 has none between
          * facebook_page_url and fcm_fallback_notification_channel_label.
          */
         public final static int facebook_login_permission_deny = 2131820912;
         public final static int facebook_page_id = 2131820914;
         public final static int facebook_page_url = 2131820915;
         /**
          * This field opens a run of forty-three consecutive values, 2131820917 to 2131820959,
          * ending at filter_save.
          */
         public final static int fcm_fallback_notification_channel_label = 2131820917;
         public final static int feed_back_call = 2131820918;
         public final static int feed_close_auto_play = 2131820919;
         public final static int feed_delete_fail = 2131820920;
         public final static int feed_delete_success = 2131820921;
         public final static int feed_deleted = 2131820922;
         public final static int feed_details_title = 2131820923;
         public final static int feed_fragment_empty = 2131820924;
         public final static int feed_like_text = 2131820925;
         public final static int feed_liked = 2131820926;
         public final static int feed_list_location_permission = 2131820927;
         public final static int feed_menu_delete = 2131820928;
         public final static int feed_notify = 2131820929;
         public final static int feed_post = 2131820930;
         public final static int feed_publish_doing = 2131820931;
         public final static int feed_publish_fail = 2131820932;
         public final static int feed_publish_later_rerty = 2131820933;
         public final static int feed_publish_leave_tip = 2131820934;
         public final static int feed_publish_sucess = 2131820935;
         public final static int feed_push = 2131820936;
         public final static int feed_record_rephotograph = 2131820937;
         public final static int feed_record_video = 2131820938;
         public final static int feed_remove_sucess = 2131820939;
         public final static int feed_say_hi_hint = 2131820940;
         public final static int feed_say_hi_text = 2131820941;
         public final static int feed_shoot_photo = 2131820942;
         public final static int feed_show_more = 2131820943;
         /**
          * The four feed_time_ fields take 2131820944 to 2131820947 in alphabetical order of their
          * suffixes: day, hour, just, miniute. Their numeric order therefore says nothing about
          * the size of the time unit.
          */
         public final static int feed_time_day = 2131820944;
         public final static int feed_time_hour = 2131820945;
         public final static int feed_time_just = 2131820946;
         public final static int feed_time_miniute = 2131820947;
         public final static int feed_unknown = 2131820948;
         public final static int feed_unknown_toast = 2131820949;
         public final static int feed_user_liked = 2131820950;
         public final static int feed_user_moments = 2131820951;
         /**
          * The three filter_age_under_ fields sort by the spelled-out number, so forty_five gets
          * 2131820953, thirty_five 2131820954 and twenty_five 2131820955. Here the value goes up
          * as the age in the name goes down.
          */
         public final static int filter_age_preference = 2131820952;
         public final static int filter_age_under_forty_five = 2131820953;
         public final static int filter_age_under_thirty_five = 2131820954;
         public final static int filter_age_under_twenty_five = 2131820955;
         public final static int filter_all = 2131820956;
         public final static int filter_gender = 2131820957;
         public final static int filter_preference_setting = 2131820958;
         public final static int filter_save = 2131820959;
         /**
          * After filter_save at 2131820959, no field holds 2131820960 or 2131820961. This field
          * restarts the count at 2131820962, and the run continues one by one to
          * flash_session_new_msg at 2131820997.
          */
         public final static int flash_by_remove_he = 2131820962;
         public final static int flash_by_remove_she = 2131820963;
         public final static int flash_chat_guide_desc = 2131820964;
         public final static int flash_chat_info_msg = 2131820965;
         public final static int flash_chat_match_fail_dialog = 2131820966;
         public final static int flash_chat_match_success_dialog = 2131820967;
         public final static int flash_chat_match_success_unlock_dialog = 2131820968;
         public final static int flash_chat_result_dialog_accept = 2131820969;
         public final static int flash_chat_result_dialog_desc = 2131820970;
         public final static int flash_chat_secret_match = 2131820971;
         public final static int flash_chat_timeout = 2131820972;
         public final static int flash_chat_unlock_toast_msg = 2131820973;
         public final static int flash_female_name = 2131820974;
         public final static int flash_light_up = 2131820975;
         public final static int flash_light_up_info = 2131820976;
         public final static int flash_male_name = 2131820977;
         public final static int flash_match_count = 2131820978;
         public final static int flash_match_count_max = 2131820979;
         public final static int flash_moment_card_show_name = 2131820980;
         public final static int flash_open = 2131820981;
         public final static int flash_open_count_down = 2131820982;
         public final static int flash_open_time = 2131820983;
         public final static int flash_progress = 2131820984;
         /**
          * Singular and plural names sit side by side in sort order. flash_remain_hour and
          * flash_remain_hours are 2131820985 and 2131820986, and the minute pair follows at
          * 2131820987 and 2131820988. The singular id is always the lower of each pair, but a
          * caller must still choose the field itself.
          */
         public final static int flash_remain_hour = 2131820985;
         public final static int flash_remain_hours = 2131820986;
         public final static int flash_remain_minute = 2131820987;
         public final static int flash_remain_minutes = 2131820988;
         public final static int flash_remove = 2131820989;
         public final static int flash_remove_fail = 2131820990;
         public final static int flash_remove_success = 2131820991;
         public final static int flash_remove_title = 2131820992;
         public final static int flash_see_details = 2131820993;
         public final static int flash_session_content = 2131820994;
         public final static int flash_session_empty = 2131820995;
         public final static int flash_session_entrance = 2131820996;
         public final static int flash_session_new_msg = 2131820997;
         /**
          * This field is declared without a value, so it is a blank final. The static block must
          * assign it exactly once before class initialization ends, and it gives it 2131820998,
          * the one number between flash_session_new_msg at 2131820997 and flash_start at
          * 2131820999. Because it is not a constant variable, it cannot appear as a switch case
          * label or an annotation element value, and each read goes to this class at run time.
          */
         public final static int flash_share_opportunities_1;
         public final static int flash_start = 2131820999;
         /**
          * The largest gap in the class lies just above: the ninety-five values 2131821000 through
          * 2131821094 have no field, so this field jumps from flash_start's 2131820999 to
          * 2131821095.
          */
         public final static int get_verify_code = 2131821095;
         /**
          * No field holds the four values 2131821096 to 2131821099, which fall between
          * get_verify_code and this field. From here ninety-nine consecutive ids follow, ending at
          * profile_tip_myphoto with 2131821198.
          */
         public final static int has_remove_feed = 2131821100;
         public final static int he_feed_empty = 2131821101;
         public final static int he_feed_say_hi_hint = 2131821102;
         public final static int he_feed_say_hi_text = 2131821103;
         public final static int hide_bottom_view_on_scroll_behavior = 2131821104;
         public final static int id_say_hi_ignore = 2131821105;
         /**
          * The six im_state_ fields occupy 2131821106 through 2131821111 in suffix order. Any code
          * that turns a connection state into one of these ids must pick the field by name rather
          * than add an offset to im_state_auth_failed.
          */
         public final static int im_state_auth_failed = 2131821106;
         public final static int im_state_auth_success = 2131821107;
         public final static int im_state_connecting = 2131821108;
         public final static int im_state_kick = 2131821109;
         public final static int im_state_net_unavailable = 2131821110;
         public final static int im_state_unkown_error = 2131821111;
         public final static int im_token_fail = 2131821112;
         public final static int im_url_continue_visit = 2131821113;
         public final static int im_url_non_official_page = 2131821114;
         public final static int im_url_open_link = 2131821115;
         public final static int im_url_will_be_visit = 2131821116;
         public final static int image_crop = 2131821117;
         public final static int image_guide_tap_left = 2131821118;
         public final static int image_guide_tap_name = 2131821119;
         public final static int image_guide_tap_right = 2131821120;
         public final static int input_label_hint = 2131821121;
         public final static int input_phone_number = 2131821122;
         public final static int input_verify_code = 2131821123;
         public final static int invalid_url = 2131821124;
         public final static int item_voice_send_cancel = 2131821125;
         public final static int like_feed_empty = 2131821126;
         public final static int loading = 2131821127;
         public final static int location_permission_desc = 2131821128;
         public final static int location_permission_fail = 2131821129;
         public final static int location_permission_goto_open = 2131821130;
         public final static int location_permission_refresh = 2131821131;
         public final static int location_permission_tip = 2131821132;
         public final static int location_please_open_gps = 2131821133;
         public final static int location_provider_no_use = 2131821134;
         public final static int login = 2131821135;
         public final static int login_account_active = 2131821136;
         public final static int login_account_delete = 2131821137;
         public final static int login_fail = 2131821138;
         public final static int login_login_trouble = 2131821139;
         public final static int login_pin_length_error = 2131821140;
         public final static int login_registration = 2131821141;
         public final static int login_user_area_code = 2131821142;
         public final static int login_user_cellphone_number = 2131821143;
         public final static int login_user_resend_virify_code = 2131821144;
         public final static int login_user_virify_code = 2131821145;
         public final static int looking_for_nearby = 2131821146;
         public final static int message_click = 2131821147;
         public final static int message_send_fail_action = 2131821148;
         public final static int messgae_send_fail_des = 2131821149;
         public final static int msg_sensitive = 2131821150;
         public final static int msg_sensitive_edit = 2131821151;
         public final static int mtrl_chip_close_icon_content_description = 2131821152;
         public final static int nearby_empty_desc = 2131821153;
         public final static int nearby_empty_oop = 2131821154;
         public final static int nearby_guide_sayhi = 2131821155;
         public final static int nearby_guide_swipup = 2131821156;
         public final static int nearby_page_empty = 2131821157;
         public final static int nearby_sayhi_unreal_confirm = 2131821158;
         public final static int need_access_address_book = 2131821159;
         public final static int newMessageAlert = 2131821160;
         public final static int no_new_say_hi = 2131821161;
         public final static int notification_dialog_checkbox = 2131821162;
         public final static int notification_dialog_content = 2131821163;
         public final static int notification_dialog_open = 2131821164;
         public final static int notification_dialog_title = 2131821165;
         public final static int online_tag = 2131821166;
         public final static int password_toggle_content_description = 2131821167;
         public final static int path_password_eye = 2131821168;
         public final static int path_password_eye_mask_strike_through = 2131821169;
         public final static int path_password_eye_mask_visible = 2131821170;
         public final static int path_password_strike_through = 2131821171;
         public final static int photo_grid_capture = 2131821172;
         public final static int photos_uploading_tips = 2131821173;
         public final static int pic_not_uploaded_successfully = 2131821174;
         public final static int places_api_key = 2131821175;
         public final static int places_autocomplete_clear_button = 2131821176;
         public final static int places_autocomplete_label = 2131821177;
         public final static int places_autocomplete_no_results_for_query = 2131821178;
         public final static int places_autocomplete_search_hint = 2131821179;
         public final static int places_cancel = 2131821180;
         public final static int places_powered_by_google = 2131821181;
         public final static int places_search_error = 2131821182;
         public final static int places_try_again = 2131821183;
         public final static int popup_button_allow = 2131821184;
         public final static int popup_button_close = 2131821185;
         public final static int popup_contacts_content = 2131821186;
         public final static int popup_praise_content = 2131821187;
         public final static int popup_praise_title = 2131821188;
         public final static int praise_dialog_feedback = 2131821189;
         public final static int praise_dialog_go_google_play = 2131821190;
         public final static int privacy_guide_content = 2131821191;
         public final static int privacy_guide_opt = 2131821192;
         public final static int privacy_guide_suc_tip = 2131821193;
         public final static int privacy_guide_switch = 2131821194;
         public final static int privacy_guide_title = 2131821195;
         public final static int privacy_restrict = 2131821196;
         public final static int profile_photo = 2131821197;
         public final static int profile_tip_myphoto = 2131821198;
         /**
          * No field holds 2131821199, the value before this field. From here to the end of the
          * list the values run one by one without a gap, 2131821200 to 2131821443, two hundred and
          * forty-four fields. Nine of the blank finals take slots in this run, and the static
          * block fills them.
          */
         public final static int push_channel_desc_default = 2131821200;
         public final static int push_channel_desc_dialogue = 2131821201;
         public final static int push_channel_desc_sayhi = 2131821202;
         public final static int push_channel_desc_system = 2131821203;
         /**
          * The four desc fields take 2131821200 to 2131821203 and the four name fields 2131821204
          * to 2131821207, with the suffixes in the same order in both groups. Each name id is its
          * desc id plus four, for example 2131821200 + 4 = 2131821204 for the default pair, but
          * only while both groups keep the same four suffixes.
          */
         public final static int push_channel_name_default = 2131821204;
         public final static int push_channel_name_dialogue = 2131821205;
         public final static int push_channel_name_sayhi = 2131821206;
         public final static int push_channel_name_system = 2131821207;
         public final static int recommend_start_match_button = 2131821208;
         public final static int record_audio_must_longer_than_two_second = 2131821209;
         public final static int record_audio_start_fail = 2131821210;
         public final static int record_video_camera_error = 2131821211;
         public final static int report = 2131821212;
         public final static int report_abuse = 2131821213;
         public final static int report_ad = 2131821214;
         public final static int report_black = 2131821215;
         public final static int report_cheat = 2131821216;
         public final static int report_cheat_title = 2131821217;
         public final static int report_commit = 2131821218;
         public final static int report_confirm = 2131821219;
         public final static int report_edit_gender_success = 2131821220;
         public final static int report_fail = 2131821221;
         public final static int report_image = 2131821222;
         public final static int report_law = 2131821223;
         public final static int report_night = 2131821224;
         public final static int report_olaa_platform = 2131821225;
         public final static int report_other = 2131821226;
         public final static int report_our = 2131821227;
         public final static int report_pornographic = 2131821228;
         public final static int report_reason = 2131821229;
         public final static int report_success = 2131821230;
         public final static int report_successed = 2131821231;
         public final static int report_tell_me = 2131821232;
         public final static int report_thanks = 2131821233;
         public final static int sayHiNotification = 2131821234;
         public final static int say_hi_agree = 2131821235;
         public final static int say_hi_agree_content = 2131821236;
         public final static int say_hi_already = 2131821237;
         public final static int say_hi_empty_info = 2131821238;
         public final static int say_hi_enought = 2131821239;
         public final static int say_hi_entrance_content = 2131821240;
         public final static int say_hi_entrance_unread = 2131821241;
         public final static int say_hi_ignore = 2131821242;
         public final static int say_hi_inputhint = 2131821243;
         public final static int say_hi_max = 2131821244;
         public final static int say_hi_send_fail = 2131821245;
         public final static int say_hi_send_success = 2131821246;
         public final static int say_something = 2131821247;
         public final static int search_menu_title = 2131821248;
         public final static int session_chat_title = 2131821249;
         public final static int session_sayhi_title = 2131821250;
         public final static int setting_my_account = 2131821251;
         public final static int setting_video_play = 2131821252;
         public final static int setting_video_wifi = 2131821253;
         public final static int setting_video_wifi_network = 2131821254;
         public final static int she_feed_empty = 2131821255;
         public final static int she_feed_say_hi_hint = 2131821256;
         public final static int she_feed_say_hi_text = 2131821257;
         public final static int shortcut_dialog_content = 2131821258;
         public final static int shortcut_dialog_title = 2131821259;
         public final static int shortcut_set_success = 2131821260;
         public final static int signature_hint = 2131821261;
         public final static int status_bar_notification_info_overflow = 2131821262;
         public final static int subtitle_about = 2131821263;
         public final static int subtitle_basic_info = 2131821264;
         public final static int subtitle_job = 2131821265;
         public final static int subtitle_mytags = 2131821266;
         public final static int tip_camera_refuse = 2131821267;
         public final static int tip_edit_exit = 2131821268;
         public final static int tip_exit_double_click = 2131821269;
         public final static int tip_limit_image_error = 2131821270;
         public final static int tip_limit_image_size = 2131821271;
         public final static int tip_limit_image_size_small = 2131821272;
         public final static int tip_limit_video_error = 2131821273;
         public final static int tip_limit_video_size = 2131821274;
         public final static int tip_neterror = 2131821275;
         public final static int tip_no_more = 2131821276;
         public final static int tip_page_empty = 2131821277;
         public final static int tip_progress = 2131821278;
         public final static int tip_record_audio_refuse = 2131821279;
         public final static int tip_record_audio_sdcard = 2131821280;
         public final static int tip_sham_sayhi = 2131821281;
         public final static int tip_upload_photo_back = 2131821282;
         public final static int tip_upload_photo_desc = 2131821283;
         public final static int tip_upload_photo_sure = 2131821284;
         public final static int tip_upload_photo_title = 2131821285;
         public final static int tip_video_size_small = 2131821286;
         public final static int tips_cut_photo = 2131821287;
         public final static int topic_all_item = 2131821288;
         public final static int topic_all_list = 2131821289;
         public final static int topic_feed_views = 2131821290;
         public final static int topic_publish_ui_bottom_title = 2131821291;
         public final static int topic_select_popular_desc = 2131821292;
         public final static int topic_select_recently_desc = 2131821293;
         public final static int topic_select_ui_top_title = 2131821294;
         public final static int topic_unselect_desc = 2131821295;
         public final static int topic_views_big_num_desc = 2131821296;
         public final static int topic_views_desc = 2131821297;
         public final static int un_block_success = 2131821298;
         public final static int upload_video_too_short = 2131821299;
         public final static int uploading = 2131821300;
         public final static int user_block = 2131821301;
         public final static int user_kick_logout = 2131821302;
         public final static int video_cut_range_tip = 2131821303;
         public final static int video_play_fail = 2131821304;
         public final static int video_processing_tip = 2131821305;
         public final static int video_record_delete_preview = 2131821306;
         public final static int video_record_done = 2131821307;
         public final static int video_record_giveup = 2131821308;
         public final static int violation_confirm = 2131821309;
         public final static int violation_desc = 2131821310;
         public final static int violation_tips = 2131821311;
         public final static int visitor = 2131821312;
         public final static int visitor_free = 2131821313;
         public final static int visitor_page_empty = 2131821314;
         public final static int visitor_price = 2131821315;
         public final static int visitor_sayhi_already = 2131821316;
         public final static int voice_input = 2131821317;
         public final static int welcome_to_olaa = 2131821318;
         public final static int word_4_privileges = 2131821319;
         public final static int word_aboutUs = 2131821320;
         public final static int word_account_has_violated = 2131821321;
         public final static int word_add = 2131821322;
         public final static int word_add_address = 2131821323;
         public final static int word_age = 2131821324;
         public final static int word_all = 2131821325;
         /**
          * This field is blank here and gets 2131821326 from the static block, the value between
          * word_all at 2131821325 and word_back at 2131821327. Unlike its neighbours, another
          * class that reads it does not get the number copied in at compile time, so a new value
          * set in the static block reaches those readers without recompiling them.
          */
         public final static int word_already_purchased;
         public final static int word_back = 2131821327;
         public final static int word_cancel = 2131821328;
         public final static int word_chances_text = 2131821329;
         public final static int word_chat = 2131821330;
         public final static int word_city = 2131821331;
         public final static int word_cleanUp = 2131821332;
         public final static int word_congratulations = 2131821333;
         public final static int word_contactUs = 2131821334;
         public final static int word_contact_us = 2131821335;
         public final static int word_convention = 2131821336;
         public final static int word_day_30 = 2131821337;
         public final static int word_delete = 2131821338;
         public final static int word_delete_account = 2131821339;
         public final static int word_discover = 2131821340;
         /**
          * This blank final is assigned 2131821341 in the static block, between word_discover
          * (2131821340) and word_edit (2131821342). A class that reads it first starts this
          * class's initialization if that has not happened yet, which runs every assignment in the
          * static block.
          */
         public final static int word_during_purchase;
         public final static int word_edit = 2131821342;
         public final static int word_email = 2131821343;
         public final static int word_exclusive_mark = 2131821344;
         public final static int word_exclusive_sayhi_style = 2131821345;
         public final static int word_expand = 2131821346;
         public final static int word_facebook = 2131821347;
         /**
          * Another blank final: the static block gives it 2131821348, one above word_facebook's
          * 2131821347 and one below word_female's 2131821349. If its assignment were taken out of
          * the static block, this class would stop compiling, because a blank static final must be
          * definitely assigned by the end of static initialization.
          */
         public final static int word_fail_purchase;
         public final static int word_female = 2131821349;
         public final static int word_filter = 2131821350;
         public final static int word_flash_buy_times_desc = 2131821351;
         public final static int word_flash_buy_times_title = 2131821352;
         public final static int word_flash_chat_begin_match = 2131821353;
         public final static int word_flash_chat_chances = 2131821354;
         public final static int word_flash_chat_matching = 2131821355;
         public final static int word_flash_chat_promotion_tips = 2131821356;
         public final static int word_flash_chat_time_range = 2131821357;
         public final static int word_flash_online_lite = 2131821358;
         public final static int word_flash_pay_dialog_text = 2131821359;
         public final static int word_flash_promotion_flag = 2131821360;
         /**
          * This field and the next two are blank finals that the static block fills with the
          * consecutive values 2131821361, 2131821362 and 2131821363. Together they close the space
          * between word_flash_promotion_flag at 2131821360 and word_flash_share_tips_text at
          * 2131821364.
          */
         public final static int word_flash_share_content_text;
         public final static int word_flash_share_copied_text;
         public final static int word_flash_share_exhausted_text;
         public final static int word_flash_share_tips_text = 2131821364;
         public final static int word_gender = 2131821365;
         public final static int word_geolocation_failed = 2131821366;
         public final static int word_having_trouble = 2131821367;
         public final static int word_help = 2131821368;
         public final static int word_help_centre = 2131821369;
         public final static int word_hide_address = 2131821370;
         public final static int word_homeTown = 2131821371;
         public final static int word_interested_for_you = 2131821372;
         public final static int word_job = 2131821373;
         public final static int word_language = 2131821374;
         public final static int word_loacation_default = 2131821375;
         public final static int word_localphoto = 2131821376;
         public final static int word_locating = 2131821377;
         public final static int word_male = 2131821378;
         public final static int word_match_fail_desc = 2131821379;
         public final static int word_matching_online_users = 2131821380;
         public final static int word_max_select_languages_tips = 2131821381;
         public final static int word_my_profile = 2131821382;
         public final static int word_name = 2131821383;
         public final static int word_need_sayhi_buy = 2131821384;
         public final static int word_next = 2131821385;
         public final static int word_next_step = 2131821386;
         public final static int word_not_find_address = 2131821387;
         public final static int word_not_now = 2131821388;
         public final static int word_notification = 2131821389;
         public final static int word_olaa_vip = 2131821390;
         public final static int word_order_number = 2131821391;
         public final static int word_personage = 2131821392;
         public final static int word_phone_num_unverified = 2131821393;
         public final static int word_phone_number = 2131821394;
         public final static int word_photo = 2131821395;
         public final static int word_pimary = 2131821396;
         public final static int word_privacy = 2131821397;
         public final static int word_privacyPolicy = 2131821398;
         public final static int word_privilege_activation = 2131821399;
         public final static int word_privilege_activation_now = 2131821400;
         public final static int word_privilege_combined_buy = 2131821401;
         /**
          * This blank final is set to 2131821402 in the static block, between
          * word_privilege_combined_buy (2131821401) and word_profile_preview (2131821403). Because
          * it is not a constant variable, a switch over ids cannot list it as a case label and has
          * to test it with an equality comparison.
          */
         public final static int word_privilege_sayhi_desc;
         public final static int word_profile_preview = 2131821403;
         public final static int word_publish_feed_location_need = 2131821404;
         public final static int word_publish_feed_location_need_cancel = 2131821405;
         public final static int word_publish_feed_location_need_go = 2131821406;
         public final static int word_purchase_histories = 2131821407;
         public final static int word_religion = 2131821408;
         public final static int word_retry = 2131821409;
         public final static int word_save = 2131821410;
         public final static int word_sayhi_info = 2131821411;
         public final static int word_sayhi_unlimited = 2131821412;
         public final static int word_school = 2131821413;
         public final static int word_search_location = 2131821414;
         public final static int word_see_visitors = 2131821415;
         public final static int word_send = 2131821416;
         public final static int word_setting = 2131821417;
         public final static int word_signout = 2131821418;
         public final static int word_start_chat = 2131821419;
         /**
          * The static block assigns this field 2131821420, the slot between word_start_chat
          * (2131821419) and word_sure (2131821421).
          */
         public final static int word_suc_purchase;
         public final static int word_sure = 2131821421;
         public final static int word_takephoto = 2131821422;
         public final static int word_test = 2131821423;
         public final static int word_tip = 2131821424;
         public final static int word_trouble_purchasing = 2131821425;
         public final static int word_userAgreement = 2131821426;
         public final static int word_verify_confirm = 2131821427;
         public final static int word_version = 2131821428;
         public final static int word_video = 2131821429;
         /**
          * The last blank final in the list takes 2131821430 from the static block, just below
          * word_vip_page_five_title at 2131821431.
          */
         public final static int word_vip_page_five_desc;
         public final static int word_vip_page_five_title = 2131821431;
         public final static int word_vip_page_four_desc = 2131821432;
         public final static int word_vip_page_four_title = 2131821433;
         /**
          * The vip page fields sort by the spelled-out number, so their order is five, four, one,
          * three, two, not page order. Within each page the desc field is one below its title, for
          * example word_vip_page_one_desc at 2131821434 and word_vip_page_one_title at 2131821435.
          */
         public final static int word_vip_page_one_desc = 2131821434;
         public final static int word_vip_page_one_title = 2131821435;
         public final static int word_vip_page_three_desc = 2131821436;
         public final static int word_vip_page_three_title = 2131821437;
         public final static int word_vip_page_two_desc = 2131821438;
         public final static int word_vip_page_two_title = 2131821439;
         public final static int word_visitors_after_opening = 2131821440;
         public final static int word_within = 2131821441;
         public final static int word_you_opened = 2131821442;
         /**
          * This is the largest id here, 2131821443, which leaves 2147483647 − 2131821443 =
          * 15662204 below Integer.MAX_VALUE. The whole span from the smallest id, 2131820545, is
          * only 898, so even a few hundred more fields would stay well inside int range.
          */
         public final static int xiaomi_badge_title = 2131821443;

         // These ids are set at class initialization, so they are not compile-time constants.
         static {
                  // These assignments run once, during class initialization, after the field
                  // declarations above. Each of the ten blank finals is assigned exactly once, and
                  // since no assignment reads another field, their order here does not matter.
                  // Every value lands in a slot that no declared field holds, so before adding a
                  // new id, check the declared values and these ten together to keep any number
                  // from going to two names.
                  flash_share_opportunities_1 = 2131820998;
                  word_already_purchased = 2131821326;
                  word_during_purchase = 2131821341;
                  word_fail_purchase = 2131821348;
                  word_flash_share_content_text = 2131821361;
                  word_flash_share_copied_text = 2131821362;
                  word_flash_share_exhausted_text = 2131821363;
                  word_privilege_sayhi_desc = 2131821402;
                  word_suc_purchase = 2131821420;
                  word_vip_page_five_desc = 2131821430;
         }
}
