/*
 * Saves string values to a private preferences file that is opened when the class loads, so
 * AppContext.context must already be set.
 */
package app.video.api;

import android.content.Context;
import android.content.SharedPreferences;

import c.AppContext;

public class PrefsStore {

    public static SharedPreferences prefs = AppContext.context.getSharedPreferences("mm_media_sdk", Context.MODE_PRIVATE);

    public static boolean saveString(String key, String value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit() writes synchronously, and either false or a thrown error reports failure.
            return editor.commit();
        } catch (Throwable throwable) {
            return false;
        }
    }
}
