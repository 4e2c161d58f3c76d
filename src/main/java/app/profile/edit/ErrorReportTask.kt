/*
 * Logs network availability and, for each file in the map, whether it is valid and its byte length
 * to Crashlytics, then reports a RuntimeException built from the error message through
 * MediaPickerReceiver.
 */
package app.profile.edit

import app.dragsort.MediaPickerReceiver
import com.crashlytics.android.Crashlytics
import com.galravan.photon.push.util.FileUtils
import core.framework.util.NetworkUtil
import java.io.File

class ErrorReportTask(private val files: Map<String, File>, private val errorMessage: String?) : Runnable {
    override fun run() {
        Crashlytics.log("UserViewModel," + "net is " + NetworkUtil.isNetworkAvailable())
        for (key in files.keys) {
            // The map lookup is nullable, so the length is read with a safe call.
            val file = files[key]
            if (FileUtils.isValidFile(file)) {
                Crashlytics.log("UserViewModel," + "is valid file,length:" + file?.length() + " Byte")
            } else {
                Crashlytics.log("UserViewModel," + "isn`t valid file")
            }
        }
        MediaPickerReceiver.reportError(RuntimeException(errorMessage))
    }
}
