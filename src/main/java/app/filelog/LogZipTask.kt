/*
 * Packages recent logs for feedback. After flushing "olaa_log", it lists log files through
 * MediaUtils using the composer's write config, zips them into file.zip inside the log folder and
 * logs the zip's size. If a zip exists afterwards and a listener is set, the zip goes to
 * FeedbackManager.uploadImage and its path is logged through ImLogger. Nothing happens until
 * FileLogComposer.init has set the config and the log folder.
 */
package app.filelog

import android.os.Looper
import android.os.Process
import android.util.Log
import app.debug.actions.FeedbackManager
import app.log.ImLogger
import app.media.util.MediaUtils
import app.util.LogHelper
import mmfile.MMFileFacade
import mmfile.SortOrder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object LogZipTask : Runnable {
    override fun run() {

        // Flushing first puts buffered lines into the files that are about to be zipped.
        MMFileFacade.flush("olaa_log")
        FileLogComposer.logConfig?.let { config ->
            FileLogComposer.logDir?.let { logFile ->
                var logZipfile: File? = null
                var files: Array<File>? =
                    MediaUtils.listLogFiles(config.writeConfig, SortOrder.FLASHBACK, 3, 3, false, false)
                // A null listing is treated as empty, which skips the zipping step below.
                if (files == null) {
                    files = arrayOf()
                }
                if (null != files) {
                    for (fpath in files) {
                        Log.i("OLoggerFileHelper", "getFile:" + fpath!!.absolutePath)
                    }
                }
                val zipFile = File(logFile.absolutePath, "file.zip")
                if (files == null || files.isEmpty()) {
                    logZipfile = null
                } else {
                    try {
                        // An old zip is removed; otherwise the parent folders and an empty file
                        // are created. FileOutputStream then creates the file again in either
                        // case.
                        if (zipFile.exists()) {
                            zipFile.delete()
                        } else {
                            zipFile.parentFile.mkdirs()
                            zipFile.createNewFile()
                        }
                        FileOutputStream(zipFile).use { outputStream ->
                            ZipOutputStream(outputStream).use { zipOutputStream ->
                                val buffer = ByteArray(1024 * 4)
                                // Each file becomes one entry named by its bare file name. Its
                                // bytes are copied in 4 KB chunks until read returns zero or less.
                                for (file: File? in files) {
                                    val entry = ZipEntry(file!!.name)
                                    zipOutputStream.putNextEntry(entry)
                                    val fis = FileInputStream(file)
                                    fis.use { fis ->
                                        var len: Int
                                        while (0 < fis.read(buffer).also { len = it }) {
                                            zipOutputStream.write(buffer, 0, len)
                                        }
                                    }
                                }
                                // putNextEntry closes the previous entry by itself, so only the
                                // last entry needs closing here.
                                zipOutputStream.closeEntry()
                            }
                        }
                    } catch (e: Exception) {
                        logZipfile = null
                        Log.e("OLoggerFileHelper", Log.getStackTraceString(e))
                        // On any failure the partial zip is deleted, so the existence check below
                        // leaves logZipfile null.
                        zipFile.delete()
                    }
                }
                // Existence alone decides the result, so a zip left by an earlier run also counts
                // when no files were listed.
                if (zipFile.exists()) {
                    val df = DecimalFormat("0.00")
                    Log.i(
                        "OLoggerFileHelper",
                        "zipFile size:" + if (zipFile.length() < 1024 * 1024) df.format(zipFile.length() / 1024.0f) + "KB" else
                            df.format(
                                zipFile.length() / 1024.0f / 1024.0f
                            ) + "MB"
                    )
                    logZipfile = zipFile
                }
                if (logZipfile != null) {
                    // The listener is only tested for null and is never called; the zip goes to
                    // FeedbackManager instead.
                    if (FileLogComposer.listener != null) {
                        // Hand the zipped log over and record where it was written
                        FeedbackManager.uploadImage(logZipfile)
                        val msg = "onLogFileGet logZipfile:" + logZipfile.absolutePath + " "
                        try {
                            ImLogger.info("ColomboApplication", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, msg)
                        } catch (e: Exception) {
                            LogHelper.logError(e, StringBuilder("logi:"))
                        }
                    }
                }
            }

        }
    }
}
