package app.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * String checks and joins.
 */
public class StringUtils {

    /** Side padding of a profile tag and the gap between tags, in pixels (10dp). */
    public static final int indicatorDividerWidth =
            Math.round(10 * android.content.res.Resources.getSystem().getDisplayMetrics().density);

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static String join(Iterable<?> items, CharSequence separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    /** The url with the parameters appended as an encoded query. */
    public static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }
}
