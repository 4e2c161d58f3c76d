/*
 * Installed into ImageLoader by ImageLoadReporter.registerListener; for each new failing URL it
 * logs, reports to analytics and Crashlytics, and queues a LOAD_IMAGE_FAIL client event.
 */
package app.report

import android.util.Log
import framework.task.BackgroundTaskHelper
import image.loader.ImageLoader

class ImageLoadFailureListener : ImageLoader.AppContext{

    override fun onImageLoadFail(url: String, msg: String, time: Long) {
        // Each failing URL is reported only once
        if (ImageLoadReporter.reportedUrls.contains(url)) return
        // Entries are only added, so a URL stays suppressed for as long as the shared set keeps
        // it.
        ImageLoadReporter.reportedUrls.add(url)

        Log.i("ImageLoadModel",msg)
        Log.i("ImageLoadModel","url:"+url)
        Log.i("ImageLoadModel","time:"+time)

        ImageLoadReporter.instance.reportImageLoadFailure(url,msg,time)
        BackgroundTaskHelper.execute(2, ReportModelTag.hashCode(), EventReportTask("LOAD_IMAGE_FAIL"))
    }
}
