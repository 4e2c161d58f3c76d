/*
 * Offers JSON helpers over one shared Gson instance. On a parse failure, fromJson logs the error,
 * shows a toast, sends the class name and raw json to Crashlytics and returns null instead of
 * throwing.
 */
package app.dragsort

import com.galravan.mdlog.MDLog
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject
import base.util.ToastUtils

object GsonUtils {

    /**
     * Only objects pass: "[1]" is valid JSON but returns false, since JSONObject rejects arrays.
     */
    fun isValidJson(json: String): Boolean {
        return try {
            JSONObject(json)
            true
        } catch (e: Exception) {
            false
        }
    }

    private object GsonHolder {
        val gson: Gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
    }

    val gson: Gson get() = GsonHolder.gson

    fun <T> fromJson(json: String, classOfT: Class<T>): T? {
        try {
            return gson.fromJson(json, classOfT)
        } catch (e: Exception) {
            MDLog.printErrStackTrace("common", e)
            ToastUtils.show("GsonUtils解析json失败啦")
            Crashlytics.log("fromJson class name:${classOfT.simpleName},json:$json")
            Crashlytics.logException(e)
            return null
        }

    }
}
