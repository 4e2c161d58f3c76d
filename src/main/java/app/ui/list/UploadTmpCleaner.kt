/*
 * Runnable that deletes the uploadImageTmp entry in the cache directory. Any exception is logged
 * instead of reaching the caller.
 */
package app.ui.list

import com.galravan.photon.push.util.FileUtils
import app.core.kit.config.AppUtils
import com.galravan.mdlog.MDLog
import java.io.File

object UploadTmpCleaner : Runnable {
    override fun run() {
        try {
            FileUtils.delete(File(AppUtils.StorageDirs.getCacheDir(), "uploadImageTmp"))
        } catch (e: Exception) {
            MDLog.printErrStackTrace("mmframework", e)
        }
    }
}
