/*
 * Runs on the composer's handler thread after init. It removes any leftover file.zip in the log
 * folder, then asks MediaUtils to list log files in FLASHBACK order, and ignores failures from
 * either step and the listing's result.
 */
package app.filelog

import app.media.util.MediaUtils
import mmfile.SortOrder
import java.io.File

class FlashbackUploadTask(val file: File) : Runnable {
    override fun run() {
        FileLogComposer.logConfig?.let { config ->
            val logFile = file
            val zipFile = File(logFile.getAbsolutePath(), "file.zip")
            try {
                zipFile.delete()
            } catch (t: Throwable) {
            }
            try {
                MediaUtils.listLogFiles(config.writeConfig, SortOrder.FLASHBACK, 3, -1, false, true)
            } catch (e: Exception) {
            }
        }
    }
}
