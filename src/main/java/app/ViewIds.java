/*
 * Mirrors sixteen R.id values as public static int constants, each named the same as its R.id
 * source. Renaming or removing one of those ids in a layout breaks compilation here until the
 * matching constant is changed too.
 */
package app;

/**
 * View ids of the user profile screen, taken from the app's R class.
 */
public final class ViewIds {
    /**
     * Each constant takes its value when ViewIds is initialized, so it always equals the id that
     * the R class holds in the same build; store neither kind of id across builds.
     */
    public static final int age_location_space_v = sg.olaa.chat.R.id.age_location_space_v;
    public static final int banned_user_cover_iv = sg.olaa.chat.R.id.banned_user_cover_iv;
    public static final int feed_container = sg.olaa.chat.R.id.feed_container;
    public static final int indicate_container_rl = sg.olaa.chat.R.id.indicate_container_rl;
    public static final int indicate_divide_v = sg.olaa.chat.R.id.indicate_divide_v;
    public static final int moment_tag_tv = sg.olaa.chat.R.id.moment_tag_tv;
    public static final int profile_tag_tv = sg.olaa.chat.R.id.profile_tag_tv;
    public static final int sayhi_container = sg.olaa.chat.R.id.sayhi_container;
    public static final int tagcontainer_user_profile = sg.olaa.chat.R.id.tagcontainer_user_profile;
    public static final int title_container_fl = sg.olaa.chat.R.id.title_container_fl;
    public static final int user_info_root_container = sg.olaa.chat.R.id.user_info_root_container;
    public static final int user_photos_indicate_ci = sg.olaa.chat.R.id.user_photos_indicate_ci;
    public static final int user_photos_vp = sg.olaa.chat.R.id.user_photos_vp;
    public static final int user_property_container_ll = sg.olaa.chat.R.id.user_property_container_ll;
    public static final int user_warning_container_ll = sg.olaa.chat.R.id.user_warning_container_ll;
    public static final int user_warning_tv = sg.olaa.chat.R.id.user_warning_tv;
}
