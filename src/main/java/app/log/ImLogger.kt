/*
 * Fans each log call out to every sink installed with setLoggers, in list order, passing all
 * arguments through unchanged. verbose, debug, info, warn and error call the sink method of the
 * same name; each shorter alias below only forwards to debug, info or error, so no alias reaches
 * verbose or warn. The object keeps no state but the sink list, which starts empty.
 */
package app.log

import app.logging.ImLogSink

/**
 * The app's log: hands each line to every sink installed with [setLoggers] (Logcat, the log
 * file). With no sinks installed a line goes nowhere.
 */
object ImLogger {

    /**
     * setLoggers replaces this list whole and never changes it in place, so a forEach already
     * running keeps the list it started with, while readers on other threads see the new one
     * through this volatile field.
     */
    @Volatile
    private var loggers: List<ImLogSink> = emptyList()

    /**
     * Returns this same object, since ImLogger has one instance.
     */
    val instance: ImLogger
        get() = this

    /**
     * Copies the list, so later changes to the caller's list do not reach the logger; an empty
     * list turns logging off, and a sink given twice gets each line twice.
     */
    fun setLoggers(loggers: List<ImLogSink>) {
        this.loggers = ArrayList(loggers)
    }

    /**
     * Calls each sink in turn on the caller's thread; a sink that throws ends the loop, so later
     * sinks miss that line and the exception reaches the caller. The four methods below work the
     * same way.
     */
    fun verbose(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        loggers.forEach { it.verbose(tag, filename, funcname, line, pid, tid, mainTid, msg) }
    }

    fun debug(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        loggers.forEach { it.debug(tag, filename, funcname, line, pid, tid, mainTid, msg) }
    }

    fun info(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        loggers.forEach { it.info(tag, filename, funcname, line, pid, tid, mainTid, msg) }
    }

    fun warn(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        loggers.forEach { it.warn(tag, filename, funcname, line, pid, tid, mainTid, msg) }
    }

    fun error(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        loggers.forEach { it.error(tag, filename, funcname, line, pid, tid, mainTid, msg) }
    }

    // The other names the callers use for the same levels.

    fun d(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        debug(tag, filename, funcname, line, pid, tid, mainTid, msg)

    /**
     * logD, logd, logDebug and DEBUG_I, like d above, all log at debug level.
     */
    fun logD(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        debug(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun logd(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        debug(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun logDebug(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        debug(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun DEBUG_I(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        debug(tag, filename, funcname, line, pid, tid, mainTid, msg)

    /**
     * log and write are debug-level aliases, not a separate level.
     */
    fun log(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        debug(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun write(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        debug(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun i(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        info(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun logI(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        info(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun logi(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        info(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun logInfo(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        info(tag, filename, funcname, line, pid, tid, mainTid, msg)

    /**
     * report logs at info level.
     */
    fun report(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        info(tag, filename, funcname, line, pid, tid, mainTid, msg)

    /**
     * e, logE, logError and ERROR_I all log at error level.
     */
    fun e(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        error(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun logE(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        error(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun logError(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        error(tag, filename, funcname, line, pid, tid, mainTid, msg)

    fun ERROR_I(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) =
        error(tag, filename, funcname, line, pid, tid, mainTid, msg)
}
