/*
 * Sets up file logging: init builds an MMFile config for the "olaa_log" stream, with a cache
 * folder under the app's files dir and the given log folder, then registers it. It then queues a
 * FlashbackUploadTask on a background handler thread and wraps the current default
 * uncaught-exception handler in a CrashHandler. The config, listener and log folder sit in public
 * fields that the task objects read later, so init must run before they do; before that they see
 * null and skip their work.
 */
package app.filelog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.mm.mmfile.core.FileWriteConfig
import mmfile.MMFileConfig
import mmfile.MMFileFacade
import mmfile.MMFileConfig2 as UploadConfig
import java.io.File

object FileLogComposer {

    interface Listener

    var logConfig: MMFileConfig? = null
    var listener: Listener? = null
    var logDir: File? = null
    /**
     * The thread starts only on first access to handler, so no background thread exists until
     * something posts to it.
     */
    private val handlerLazy = lazy {
        HandlerThread("OlaaFileLogComposer", Process.THREAD_PRIORITY_BACKGROUND).run {
            start()
            Handler(this.looper)
        }
    }
    val handler: Handler by handlerLazy
    fun init(context: Context, logFile: File) {

        val uploader = LogUploader
        this.logDir = logFile
        logConfig = MMFileConfig.Builder().apply {
            names = arrayOf("olaa_log")
            writeConfig = FileWriteConfig.Builder().apply {
                val dir = File(context.filesDir, "olaammfile")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                cacheDir(dir.absolutePath)
                logDir(logFile.absolutePath)
                filePrefix("olaa_main")
            }.build()
            uploadConfig = UploadConfig.Builder().apply {
                this.uploader = uploader
                timeoutSeconds = 864000L
            }.build()
        }.build()

        MMFileFacade.register(logConfig!!)

        handler.post(FlashbackUploadTask(logFile))

        // Captured before it is replaced, so that CrashHandler can forward each crash to the
        // previous handler after logging it.
        val myHandler: Thread.UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            FileLogWriter.CrashHandler(myHandler)
        )

    }
}
