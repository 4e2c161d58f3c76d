/*
 * Turns each ImLogSink call into one timestamped line and appends it to the "olaa_log" MMFile
 * stream, which FileLogComposer.init registers. Every level method drops filename, funcname, line,
 * pid and the thread ids, so only the time, level, tag and message reach the file. CrashHandler
 * logs an uncaught exception through ImLogger at error level and always hands it on to the handler
 * it wraps afterwards.
 */
package app.filelog

import android.os.Looper
import android.os.Process
import android.util.Log
import app.logging.ImLogSink
import app.log.ImLogger
import app.util.LogHelper
import mmfile.MMFileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File logger class - writes a log line to the local file through MMFile.
 */
class FileLogWriter : ImLogSink {

    companion object {
        var locale: Locale = Locale.SIMPLIFIED_CHINESE
        /**
         * This formatter is shared by all instances, and SimpleDateFormat keeps mutable state,
         * which is why formatLine locks on it.
         */
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", locale)
    }

    override fun info(
        tag: String,
        filename: String,
        funcname: String,
        line: Int,
        pid: Int,
        tid: Long,
        mainTid: Long,
        msg: String?
    ) {
        writeLine(formatLine(LogLevel.Info, tag, filename, funcname, line, msg))
    }

    override fun warn(
        tag: String,
        filename: String,
        funcname: String,
        line: Int,
        pid: Int,
        tid: Long,
        mainTid: Long,
        msg: String?
    ) {
        writeLine(formatLine(LogLevel.Warn, tag, filename, funcname, line, msg))
    }

    override fun debug(
        tag: String,
        filename: String,
        funcname: String,
        line: Int,
        pid: Int,
        tid: Long,
        mainTid: Long,
        msg: String?
    ) {
        writeLine(formatLine(LogLevel.Debug, tag, filename, funcname, line, msg))
    }

    override fun verbose(
        tag: String,
        filename: String,
        funcname: String,
        line: Int,
        pid: Int,
        tid: Long,
        mainTid: Long,
        msg: String?
    ) {
        writeLine(formatLine(LogLevel.Verbose, tag, filename, funcname, line, msg))
    }

    override fun error(
        tag: String,
        filename: String,
        funcname: String,
        line: Int,
        pid: Int,
        tid: Long,
        mainTid: Long,
        msg: String?
    ) {
        writeLine(formatLine(LogLevel.Error, tag, filename, funcname, line, msg))
    }

    fun writeLine(line: String?) {
        // A null line is written as the text "null" instead of being skipped.
        MMFileWriter.write("olaa_log", line ?: "null")
    }

    fun formatLine(
        level: LogLevel,
        tag: String,
        filename: String,
        funcname: String,
        line: Int,
        msg: String?
    ): String {
        val time = synchronized(dateFormat) { dateFormat.format(Date(System.currentTimeMillis())) }
        // The line is the time, a space, the level prefix joined to the tag, a colon and the
        // message. For example, Warn with tag Net and message timeout ends in "W/Net: timeout",
        // and a null msg prints as "null".
        return "$time ${level.prefix}$tag: $msg"
    }

    /**
     * Crash handler class - handle the uncaught exception.
     */
    class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler{

        val tag: String = "FileComposerCrash"

        override fun uncaughtException(thread: Thread?, throwable: Throwable?) {

            val msg = "Crash happen:" + Log.getStackTraceString(throwable)
            try {
                // Failures from the logger are caught here so that the crash still reaches the
                // wrapped handler below.
                ImLogger.instance.error(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, msg)
            } catch (e: Exception) {
                LogHelper.logError(e, StringBuilder("loge:"))
            }
            defaultHandler.uncaughtException(thread, throwable)

        }
    }
}
