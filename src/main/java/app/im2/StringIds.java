/*
 * Gives fixed int identifiers names so that other code can refer to them by name. All of them sit
 * as public static final int fields in one final class with no methods, so callers only read
 * fields and no call order or mutable state is involved. Most fields carry their value in the
 * declaration. Ten are declared blank and get their values in the static block at the end, which
 * runs once when the class is first initialized. Values rise in declaration order and are
 * distinct, with gaps where no field here holds a number.
 */
package app.im2;

/**
 * Final and holding only static fields, so no subclass can add members, and an instance made
 * through the implicit public constructor would carry no state. Fields with an inline literal are
 * compile-time constants: the compiler copies the number into each class that reads them, so
 * changing a value here reaches those callers only after they are recompiled.
 */
public final class StringIds {
	/**
	 * Smallest value in the class, 2131820545. The next field, abandon_post, is 2131820551, so
	 * 2131820546 to 2131820550 belong to no field here, and a reverse lookup must not assume every
	 * number in the range has a name.
	 */
	public static final int Systeminformation = 2131820545;
	/**
	 * From here down to app_name_olaa the values run without a gap, 2131820551 to 2131820628,
	 * which is 78 constants on 78 lines, ordered by name rather than by any grouping of use.
	 */
	public static final int abandon_post = 2131820551;
	public static final int abc_action_bar_home_description = 2131820552;
	public static final int abc_action_bar_up_description = 2131820553;
	public static final int abc_action_menu_overflow_description = 2131820554;
	public static final int abc_action_mode_done = 2131820555;
	public static final int abc_activity_chooser_view_see_all = 2131820556;
	public static final int abc_activitychooserview_choose_application = 2131820557;
	public static final int abc_capital_off = 2131820558;
	public static final int abc_capital_on = 2131820559;
	/**
	 * Twelve abc_font_family_* fields take 2131820560 to 2131820571. Each is a separate id, and
	 * the class offers no array or lookup, so code that picks one by a style index must do its own
	 * mapping.
	 */
	public static final int abc_font_family_body_1_material = 2131820560;
	public static final int abc_font_family_body_2_material = 2131820561;
	public static final int abc_font_family_button_material = 2131820562;
	public static final int abc_font_family_caption_material = 2131820563;
	public static final int abc_font_family_display_1_material = 2131820564;
	public static final int abc_font_family_display_2_material = 2131820565;
	public static final int abc_font_family_display_3_material = 2131820566;
	public static final int abc_font_family_display_4_material = 2131820567;
	public static final int abc_font_family_headline_material = 2131820568;
	public static final int abc_font_family_menu_material = 2131820569;
	public static final int abc_font_family_subhead_material = 2131820570;
	public static final int abc_font_family_title_material = 2131820571;
	public static final int abc_menu_alt_shortcut_label = 2131820572;
	public static final int abc_menu_ctrl_shortcut_label = 2131820573;
	public static final int abc_menu_delete_shortcut_label = 2131820574;
	public static final int abc_menu_enter_shortcut_label = 2131820575;
	public static final int abc_menu_function_shortcut_label = 2131820576;
	public static final int abc_menu_meta_shortcut_label = 2131820577;
	public static final int abc_menu_shift_shortcut_label = 2131820578;
	public static final int abc_menu_space_shortcut_label = 2131820579;
	public static final int abc_menu_sym_shortcut_label = 2131820580;
	public static final int abc_prepend_shortcut_label = 2131820581;
	public static final int abc_search_hint = 2131820582;
	public static final int abc_searchview_description_clear = 2131820583;
	public static final int abc_searchview_description_query = 2131820584;
	public static final int abc_searchview_description_search = 2131820585;
	public static final int abc_searchview_description_submit = 2131820586;
	public static final int abc_searchview_description_voice = 2131820587;
	public static final int abc_shareactionprovider_share_with = 2131820588;
	public static final int abc_shareactionprovider_share_with_application = 2131820589;
	public static final int abc_toolbar_collapse_description = 2131820590;
	public static final int add_photo_open_olaa = 2131820591;
	/**
	 * The three age fields hold only ids, and no age bound appears in this class, so changing a
	 * limit checked elsewhere leaves these values untouched. A new limit message needs a new field
	 * with its own unused literal.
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
	/**
	 * As with the age ids, no length or limit is stored here. add_profile_username_cannot_empty is
	 * 2131820613 and add_profile_username_limit is 2131820615, two distinct ids a caller must
	 * choose between.
	 */
	public static final int add_profile_username_cannot_empty = 2131820613;
	public static final int add_profile_username_desc = 2131820614;
	public static final int add_profile_username_limit = 2131820615;
	public static final int add_username_know_eachother = 2131820616;
	public static final int album_name_all = 2131820617;
	/**
	 * app_language_auto is 2131820618, then app_language_changed_tip is 2131820619, then en, in,
	 * ms, th and vi take 2131820620 to 2131820624. Because of that, a language field can only be
	 * reached by naming it, not by arithmetic from a base.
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
	 * app_name and app_name_olaa are distinct, 2131820627 and 2131820628, so swapping one for the
	 * other in a caller changes which entry is looked up.
	 */
	public static final int app_name = 2131820627;
	public static final int app_name_olaa = 2131820628;
	/**
	 * 2131820629 is skipped between app_name_olaa and badger_content, and no field holds it.
	 */
	public static final int badger_content = 2131820630;
	public static final int blackList = 2131820631;
	public static final int black_dialog_content = 2131820632;
	public static final int black_list_untie = 2131820633;
	public static final int block = 2131820634;
	public static final int block_list_empty = 2131820635;
	public static final int block_success = 2131820636;
	/**
	 * 2131820637 is skipped before button_apply. Each *_default field here is its own constant one
	 * above its plain form, for example button_sure 2131820644 and button_sure_default 2131820645.
	 * The class never falls back from one to the other.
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
	/**
	 * The cellphone_login_* fields take 2131820647 to 2131820651.
	 * cellphone_login_unknown_response_type is an id like the rest, and no response types are
	 * listed in this class.
	 */
	public static final int cellphone_login_cancelled = 2131820647;
	public static final int cellphone_login_phone_number = 2131820648;
	public static final int cellphone_login_type = 2131820649;
	public static final int cellphone_login_unknown_response_type = 2131820650;
	public static final int cellphone_login_verification_code = 2131820651;
	/**
	 * 2131820652 and 2131820653 are skipped before chat_audio_count_down.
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
	/**
	 * Declared without a value; the static block assigns 2131820666. Java's rule for blank finals
	 * makes that single assignment required, so removing it or assigning twice fails to compile.
	 * This is not a compile-time constant, so callers read it at run time, which also initializes
	 * the class, and it cannot serve as a switch case label.
	 */
	public static final int chat_session_img;
	public static final int chat_session_video;
	public static final int chat_session_voice;
	/**
	 * Inline values resume at 2131820669, directly after the three chat_session_* values set in
	 * the static block, so the numbering stays continuous across both ways of assigning.
	 */
	public static final int click_loading = 2131820669;
	public static final int click_retry = 2131820670;
	public static final int clike_empty_content = 2131820671;
	/**
	 * The jump from 2131820671 to 2131820793 leaves 121 numbers unused by this class, the widest
	 * gap here. Distinct values are kept by hand, since nothing in the class checks for
	 * duplicates.
	 */
	public static final int common_no_more = 2131820793;
	public static final int continue_editing = 2131820797;
	public static final int crop_loading = 2131820798;
	/**
	 * Month fields follow name order, not calendar order: date_January is 2131820803 and
	 * date_February is 2131820802. A month number added to a base id therefore does not give the
	 * right field, so code must name each month or build its own table.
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
	 * 2131820811 is skipped before delet_feed_content.
	 */
	public static final int delet_feed_content = 2131820812;
	public static final int delete_account_success = 2131820813;
	public static final int delete_chat_history_content = 2131820814;
	public static final int delete_chat_history_title = 2131820815;
	/**
	 * The block-reason fields, dialog_blcok_reason_title through dialog_block_reason_submit, take
	 * 2131820816 to 2131820823 in name order. These ints identify entries only and carry no reason
	 * code or order of choice.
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
	/**
	 * The edit_tip_* fields take 2131820842 to 2131820852 in name order. Values are fixed
	 * literals, so adding a field never renumbers the others, and a new field needs an unused
	 * number chosen by hand.
	 */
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
	public static final int error_file_not_find = 2131820859;
	public static final int error_file_type = 2131820860;
	public static final int error_generic = 2131820861;
	public static final int error_install_file_manager = 2131820862;
	public static final int error_no_video_activity = 2131820863;
	/**
	 * error_over_count and error_over_count_default are distinct ids, 2131820864 and 2131820865.
	 * Nothing in this class relates them, so the caller decides which one applies.
	 */
	public static final int error_over_count = 2131820864;
	public static final int error_over_count_default = 2131820865;
	public static final int error_over_original_count = 2131820866;
	public static final int error_over_original_size = 2131820867;
	public static final int error_over_quality = 2131820868;
	public static final int error_type_conflict = 2131820869;
	public static final int error_under_quality = 2131820870;
	/**
	 * 41 values, 2131820871 to 2131820911, are skipped before this field, and 2131820913 is
	 * skipped after it.
	 */
	public static final int facebook_login_permission_deny = 2131820912;
	/**
	 * facebook_page_id and facebook_page_url each hold nothing but an int id, 2131820914 and
	 * 2131820915.
	 */
	public static final int facebook_page_id = 2131820914;
	public static final int facebook_page_url = 2131820915;
	/**
	 * 2131820916 and 2131820917 are skipped before feed_back_call.
	 */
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
	 * The four feed_time_* fields sit in name order: day 2131820944, hour 2131820945, just
	 * 2131820946, miniute 2131820947. The class does no time arithmetic, so choosing which one
	 * fits a given elapsed time is up to the caller.
	 */
	public static final int feed_time_day = 2131820944;
	public static final int feed_time_hour = 2131820945;
	public static final int feed_time_just = 2131820946;
	public static final int feed_time_miniute = 2131820947;
	public static final int feed_unknown = 2131820948;
	public static final int feed_unknown_toast = 2131820949;
	public static final int feed_user_liked = 2131820950;
	public static final int feed_user_moments = 2131820951;
	/**
	 * filter_age_under_forty_five is 2131820953, thirty_five is 2131820954 and twenty_five is
	 * 2131820955. The ids fall as the age in the name rises, so sorting these ids does not sort by
	 * age, and no age is stored.
	 */
	public static final int filter_age_preference = 2131820952;
	public static final int filter_age_under_forty_five = 2131820953;
	public static final int filter_age_under_thirty_five = 2131820954;
	public static final int filter_age_under_twenty_five = 2131820955;
	public static final int filter_all = 2131820956;
	public static final int filter_gender = 2131820957;
	public static final int filter_preference_setting = 2131820958;
	public static final int filter_save = 2131820959;
	/**
	 * 2131820960 and 2131820961 are skipped. The _he and _she forms are separate ids one apart,
	 * 2131820962 and 2131820963. With no selector here, a caller picks one per case.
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
	/**
	 * flash_female_name and flash_male_name are 2131820974 and 2131820977, not adjacent, because
	 * two other names sort between them. No fixed offset links a female field to its male one.
	 */
	public static final int flash_female_name = 2131820974;
	public static final int flash_light_up = 2131820975;
	public static final int flash_light_up_info = 2131820976;
	public static final int flash_male_name = 2131820977;
	/**
	 * The maximum named in flash_match_count_max is not a value here; that field, like this one,
	 * is only an id, 2131820979.
	 */
	public static final int flash_match_count = 2131820978;
	public static final int flash_match_count_max = 2131820979;
	public static final int flash_moment_card_show_name = 2131820980;
	public static final int flash_open = 2131820981;
	public static final int flash_open_count_down = 2131820982;
	public static final int flash_open_time = 2131820983;
	public static final int flash_progress = 2131820984;
	/**
	 * Singular and plural forms are separate ids: hour 2131820985 and hours 2131820986, minute
	 * 2131820987 and minutes 2131820988. Nothing here picks between them by count, so a caller
	 * holding a count of 1 or 2 must choose the field itself.
	 */
	public static final int flash_remain_hour = 2131820985;
	public static final int flash_remain_hours = 2131820986;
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
	public static final int flash_share_opportunities_1 = 2131820998;
	public static final int flash_start = 2131820999;
	/**
	 * 95 values, 2131821000 to 2131821094, are skipped between flash_start and this field. Four
	 * more, 2131821096 to 2131821099, are skipped before has_remove_feed.
	 */
	public static final int get_verify_code = 2131821095;
	public static final int has_remove_feed = 2131821100;
	/**
	 * The he_feed_* ids are 2131821101 to 2131821103, and the matching she_feed_* ids are
	 * 2131821255 to 2131821257, each exactly 154 higher. That offset comes from name order only,
	 * and nothing keeps it if fields are added.
	 */
	public static final int he_feed_empty = 2131821101;
	public static final int he_feed_say_hi_hint = 2131821102;
	public static final int he_feed_say_hi_text = 2131821103;
	/**
	 * id_say_hi_ignore, 2131821105, and say_hi_ignore, 2131821242, are distinct. 2131821104 is
	 * skipped before this field.
	 */
	public static final int id_say_hi_ignore = 2131821105;
	/**
	 * Seven fields from here to im_token_fail are blank finals set in the static block to
	 * 2131821106 through 2131821112. Like the chat_session_* fields, they are read at run time
	 * rather than copied into callers at compile time.
	 */
	public static final int im_state_auth_failed;
	public static final int im_state_auth_success;
	public static final int im_state_connecting;
	public static final int im_state_kick;
	public static final int im_state_net_unavailable;
	public static final int im_state_unkown_error;
	public static final int im_token_fail;
	/**
	 * Inline values resume at 2131821113, one above im_token_fail, so the static-block fields fill
	 * a run with no hole on either side.
	 */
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
	public static final int login = 2131821135;
	public static final int login_account_active = 2131821136;
	public static final int login_account_delete = 2131821137;
	public static final int login_fail = 2131821138;
	public static final int login_login_trouble = 2131821139;
	/**
	 * This is a message id only; no pin length is defined in this class.
	 */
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
	 * 2131821152 is skipped before nearby_empty_desc.
	 */
	public static final int nearby_empty_desc = 2131821153;
	public static final int nearby_empty_oop = 2131821154;
	public static final int nearby_guide_sayhi = 2131821155;
	public static final int nearby_guide_swipup = 2131821156;
	public static final int nearby_page_empty = 2131821157;
	public static final int nearby_sayhi_unreal_confirm = 2131821158;
	public static final int need_access_address_book = 2131821159;
	public static final int newMessageAlert = 2131821160;
	public static final int no_new_say_hi = 2131821161;
	public static final int notification_dialog_checkbox = 2131821162;
	public static final int notification_dialog_content = 2131821163;
	public static final int notification_dialog_open = 2131821164;
	public static final int notification_dialog_title = 2131821165;
	public static final int online_tag = 2131821166;
	/**
	 * Five values, 2131821167 to 2131821171, are skipped before photo_grid_capture.
	 */
	public static final int photo_grid_capture = 2131821172;
	public static final int photos_uploading_tips = 2131821173;
	public static final int pic_not_uploaded_successfully = 2131821174;
	/**
	 * Nine values, 2131821175 to 2131821183, are skipped before popup_button_allow.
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
	 * 2131821199 is skipped. From here to the last field the values run without a gap, 2131821200
	 * to 2131821443, which is 244 constants on 244 lines. Each push channel name sits 4 above its
	 * description, for example default at 2131821200 and 2131821204, but that link comes from name
	 * order and is not enforced.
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
	/**
	 * The two seconds in the name is not stored. This field is only the id 2131821209, so changing
	 * a recording-length check elsewhere leaves it as it is.
	 */
	public static final int record_audio_must_longer_than_two_second = 2131821209;
	public static final int record_audio_start_fail = 2131821210;
	public static final int record_video_camera_error = 2131821211;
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
	/**
	 * report_success and report_successed are separate ids, 2131821230 and 2131821231, so using
	 * one in place of the other changes which entry is looked up.
	 */
	public static final int report_success = 2131821230;
	public static final int report_successed = 2131821231;
	public static final int report_tell_me = 2131821232;
	public static final int report_thanks = 2131821233;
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
	public static final int search_menu_title = 2131821248;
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
	public static final int status_bar_notification_info_overflow = 2131821262;
	public static final int subtitle_about = 2131821263;
	public static final int subtitle_basic_info = 2131821264;
	public static final int subtitle_job = 2131821265;
	public static final int subtitle_mytags = 2131821266;
	public static final int tip_camera_refuse = 2131821267;
	public static final int tip_edit_exit = 2131821268;
	public static final int tip_exit_double_click = 2131821269;
	public static final int tip_limit_image_error = 2131821270;
	/**
	 * tip_limit_image_size and tip_limit_image_size_small are 2131821271 and 2131821272. No size
	 * bound is defined in this class, and the same holds for tip_video_size_small.
	 */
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
	 * topic_views_big_num_desc, 2131821296, and topic_views_desc, 2131821297, are both plain ids.
	 * This class holds no threshold for choosing between them.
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
	 * This field begins the word_* run, 124 constants from 2131821319 to 2131821442. The digit in
	 * a name such as this one or word_day_30 is part of the name only, and no count is stored.
	 */
	public static final int word_4_privileges = 2131821319;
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
	public static final int word_contactUs = 2131821334;
	/**
	 * word_contactUs and word_contact_us are distinct ids, 2131821334 and 2131821335, so each
	 * caller names exactly one of them.
	 */
	public static final int word_contact_us = 2131821335;
	public static final int word_convention = 2131821336;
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
	/**
	 * word_sure, 2131821421, is distinct from button_sure, 2131820644, and from
	 * button_sure_default, 2131820645.
	 */
	public static final int word_sure = 2131821421;
	public static final int word_takephoto = 2131821422;
	public static final int word_test = 2131821423;
	public static final int word_tip = 2131821424;
	public static final int word_trouble_purchasing = 2131821425;
	public static final int word_userAgreement = 2131821426;
	public static final int word_verify_confirm = 2131821427;
	public static final int word_version = 2131821428;
	public static final int word_video = 2131821429;
	/**
	 * The vip page fields follow name order (five, four, one, three, two), with each desc one
	 * below its title. one_desc is 2131821434, three_desc 2131821436 and two_desc 2131821438, so a
	 * page index cannot be mapped to an id by adding a step to a base.
	 */
	public static final int word_vip_page_five_desc = 2131821430;
	public static final int word_vip_page_five_title = 2131821431;
	public static final int word_vip_page_four_desc = 2131821432;
	public static final int word_vip_page_four_title = 2131821433;
	public static final int word_vip_page_one_desc = 2131821434;
	public static final int word_vip_page_one_title = 2131821435;
	public static final int word_vip_page_three_desc = 2131821436;
	public static final int word_vip_page_three_title = 2131821437;
	public static final int word_vip_page_two_desc = 2131821438;
	public static final int word_vip_page_two_title = 2131821439;
	public static final int word_visitors_after_opening = 2131821440;
	public static final int word_within = 2131821441;
	public static final int word_you_opened = 2131821442;
	/**
	 * Largest value here, 2131821443. Every literal in the class is a positive int below
	 * Integer.MAX_VALUE, 2147483647, so a test such as id > 0 holds for each field, and a literal
	 * past that bound would not compile as an int.
	 */
	public static final int xiaomi_badge_title = 2131821443;

	static {
		// Runs once, when the class is initialized. Its ten assignments match the ten blank finals
		// declared above, and each must be assigned exactly once here for the class to compile.
		chat_session_img = 2131820666;
		chat_session_video = 2131820667;
		chat_session_voice = 2131820668;
		// These seven values are consecutive, 2131821106 to 2131821112, and fall between
		// id_say_hi_ignore at 2131821105 and im_url_continue_visit at 2131821113.
		im_state_auth_failed = 2131821106;
		im_state_auth_success = 2131821107;
		im_state_connecting = 2131821108;
		im_state_kick = 2131821109;
		im_state_net_unavailable = 2131821110;
		im_state_unkown_error = 2131821111;
		// A new blank final declared above would need its own assignment in this block, and its
		// value must not repeat any inline literal, since nothing compares them.
		im_token_fail = 2131821112;
	}
}
