/*
 * Turns a distance into a short label, treating the value as metres. Null or 0.0, values up to
 * 500, values over 10000 and everything in between each get their own form.
 */
package app.chat.binder

import c.AppContext
import app.util.LogHelper
import java.util.Locale
import sg.olaa.chat.R

fun formatDistance(distance: Double?): String {
    // Null and 0.0 give an empty string here, not the resource string. The empty default makes
    // distances over 10000 yield "10km".
    return if (distance == null || distance == 0.0) "" else formatDistance(distance, "")
}

fun formatDistance(distance: Double?, defaultValue: String?): String {
    if (distance == null || distance == 0.0) {
        return AppContext.getContext().getString(R.string.distance_distance)
    }
    if (distance <= 500.0) {
        return "500m"
    }
    if (distance > 10000.0) {
        return if (defaultValue == null || defaultValue.isEmpty()) "10km" else defaultValue
    }
    // For example, 1500.0 becomes 1500 / 1000 = 1.5, is formatted as "1.50", and is then passed
    // with "km" to trimSuffix.
    return LogHelper.trimSuffix(
        String.format(
            Locale.ENGLISH,
            "%.2f", (distance / 1000.0f).toDouble()
        ), "km"
    )
}
