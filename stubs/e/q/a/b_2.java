package e.q.a;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the album picker library's entry point (a Matisse fork, served by no registry,
 * here under its obfuscated name): the activity or fragment the result goes back to, and the
 * global album state listener the picker reports to (a_2.b).
 */
public final class b_2 {
    /** Album events: the action of the album list ("show_full_list_album_complete"/"_fail"). */
    public interface AlbumListener {
        void onAlbumEvent(String action);
    }

    public static final class a_2 {
        public static AlbumListener b;
    }

    private final Activity activity;
    private final Fragment fragment;

    public b_2(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public Activity getActivity() {
        return activity != null ? activity : (fragment != null ? fragment.getActivity() : null);
    }

    public Fragment getFragment() {
        return fragment;
    }

    static void report(String action) {
        AlbumListener listener = a_2.b;
        if (listener != null) {
            listener.onAlbumEvent(action);
        }
    }
}
