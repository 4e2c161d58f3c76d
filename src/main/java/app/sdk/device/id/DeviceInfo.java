package app.sdk.device.id;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Device id for the video SDK (MediaUtils.getDeviceId): the Android id when it is usable, else an
 * id derived from the build's fields.
 */
public final class DeviceInfo {
    /** Android id that many devices share, so it tells nothing. */
    private static final String SHARED_ID = "9774d56d682e549c";

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getPrimaryId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getValidId(Context context, String primaryId) {
        return TextUtils.isEmpty(primaryId) || SHARED_ID.equals(primaryId) ? "invalid" : primaryId;
    }

    public static String getFallbackId(String primaryId) {
        String seed = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MODEL + Build.PRODUCT + primaryId;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
