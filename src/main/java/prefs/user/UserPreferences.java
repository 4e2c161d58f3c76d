/*
 * Static access to two SharedPreferences files: a global "app_preference" file opened when the
 * class loads, and a per-user file selected by setUser. Every user method first calls requireUser,
 * which throws until setUser has been given a non-empty id; global methods need no user. Writers
 * use apply, which updates memory at once and writes to disk in the background, and silently drop
 * any Throwable from edit or apply; readers catch nothing.
 */
package prefs.user;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.context.AppContextHolder;
import app.util.LogHelper;

/**
 * 字符串操作使用：
 * UserPreferences.getUserString("asdf", "")
 * UserPreferences.getGlobalString("qwer", "")
 */
public class UserPreferences {

    /**
     * Starts as "u_%s" but setUser overwrites it with the actual file name, or null when no user
     * is set.
     */
    public static String userKeyFormat = "u_%s";
    public static SharedPreferences userPrefs;
    /**
     * Initialized at class load, so AppContextHolder.context must already be set before any member
     * of this class is touched.
     */
    public static SharedPreferences globalPrefs =
            AppContextHolder.context
            .getSharedPreferences("app_preference", Application.MODE_PRIVATE);

    //按用户ID切换到该用户的私有存储
    public static void setUser(String userId){
        // A null or empty id clears the user store, so later user calls throw from requireUser.
        if (TextUtils.isEmpty(userId)) {
            userKeyFormat = null;
            userPrefs = null;
        } else{
            // The file name is built from the "u_" prefix and the id, giving each user a separate
            // file.
            userKeyFormat = LogHelper.concat("u_", userId);
            userPrefs = AppContextHolder.context
                    .getSharedPreferences(userKeyFormat, Application.MODE_PRIVATE);
        }
    }

    public static void putGlobalLong(String key, long value) {
        try {
            SharedPreferences.Editor edit = globalPrefs.edit();
            edit.putLong(key, value);
            edit.apply();
        } catch (Throwable e) {
        }
    }

    public static void putGlobalBoolean(String key, boolean value) {
        try {
            SharedPreferences.Editor edit = globalPrefs.edit();
            edit.putBoolean(key, value);
            edit.apply();
        } catch (Throwable e) {
        }
    }

    public static void putUserBoolean(String key, boolean value) {
        // requireUser sits outside the try, so its exception reaches the caller even though write
        // failures are swallowed.
        requireUser();
        try {
            SharedPreferences.Editor edit = userPrefs.edit();
            edit.putBoolean(key, value);
            edit.apply();
        } catch (Throwable e) {
        }
    }

    public static String getUserString(String key, String defValue) {
        requireUser();
        // SharedPreferences getters throw ClassCastException if the key holds a value of another
        // type; nothing here catches it.
        return userPrefs.getString(key, defValue);
    }

    public static void putGlobalInt(String key, int value) {
        try {
            SharedPreferences.Editor edit = globalPrefs.edit();
            edit.putInt(key, value);
            edit.apply();

        } catch (Throwable e) {
        }
    }

    public static void putUserInt(String key, int value) {
        requireUser();
        try {
            SharedPreferences.Editor edit = userPrefs.edit();
            edit.putInt(key, value);
            edit.apply();
        } catch (Throwable e) {
        }
    }

    public static String getGlobalString(String key, String defValue) {
        return globalPrefs.getString(key, defValue);
    }

    public static int getUserInt(String key, int defValue) {
        requireUser();
        return userPrefs.getInt(key, defValue);
    }

    public static int getGlobalInt(String key, int defValue) {
        return globalPrefs.getInt(key, defValue);
    }

    public static void putGlobalString(String key, String value) {
        try {
            SharedPreferences.Editor edit = globalPrefs.edit();
            edit.putString(key, value);
            edit.apply();
        } catch (Throwable e) {
        }
    }

    public static boolean getGlobalBoolean(String key, boolean defValue) {
        return globalPrefs.getBoolean(key, defValue);
    }

    public static boolean getUserBoolean(String key, boolean defValue) {
        requireUser();
        return userPrefs.getBoolean(key, defValue);
    }

    public static void requireUser() {
        if(userPrefs == null){
            // Unchecked, so callers are not forced to handle it.
            throw new RuntimeException("没有登录账号，不能按照账号来操作信息，请使用save/getSystemPreference操作");
        }
    }

    /**
     * 把string尽快的存储起来，所以存下来的有可能是列队里的情况
     */
    public static void putUserString(String key, String data) {
        requireUser();
        try {
            SharedPreferences.Editor edit = userPrefs.edit();
            edit.putString(key, data);
            edit.apply();
        } catch (Throwable e) {
        }
    }

    public static void putUserLong(String key, long value) {
        requireUser();
        try {
            SharedPreferences.Editor edit = userPrefs.edit();
            edit.putLong(key, value);
            edit.apply();
        } catch (Throwable e) {
        }
    }

    public static long getUserLong(String lastVisitKey, long defVal) {
        requireUser();
        return userPrefs.getLong(lastVisitKey, defVal);
    }
}
