/*
 * Reports image load failures. The companion holds the shared reporter and the set of URLs already
 * reported. registerListener routes ImageLoader failures to ImageLoadFailureListener, and each
 * report goes to analytics and Crashlytics.
 */
package app.report

import android.os.Bundle
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import com.crashlytics.android.Crashlytics
import image.loader.ImageLoader

class ImageLoadReporter {

    companion object {
        val instance =ImageLoadReporter()
        val reportedUrls = mutableSetOf<String>()
    }

    fun registerListener(){
        // Overwrites whatever listener ImageLoader already had.
        ImageLoader.appContext = ImageLoadFailureListener()
    }

    fun reportImageLoadFailure(url: String, msg: String, time: Long){
        val page = "pic.exp"
        val action = "load.fail"
        val params = Bundle()
        params.putString("page", page)
        params.putString("action", action)
        params.putString("error_msg", msg)
        params.putString("pic_url", url)
        val event ="olaa_exp"
        MDLog.e("FirebaseLog", "event:" + event + " params: " + params, null)
        val at = AnalyticsTracker.analytics
        // When analytics is not set up, only the log and Crashlytics see the failure.
        if (at != null) {
            at.logEvent(event, params)
        }
        // Logged first so the URL and message are attached to the non-fatal report recorded next.
        Crashlytics.log("ImageLoadModel url:" + url)
        Crashlytics.log("ImageLoadModel msg:" + msg)
        Crashlytics.logException(Exception("图片加载失败"))
    }
}
