/*
 * Sends each log call to Android's Logcat at the matching level. Only the tag and message are
 * kept; the file, function, line, process and thread ids are dropped.
 */
package core.app.logging.console

import android.util.Log
import app.logging.ImLogSink

/**
 * Writes each log line to Logcat at its level.
 */
class LogcatImLogger : ImLogSink {

    override fun verbose(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        // A null message is written as the text "null", because toString on a null String? returns
        // that instead of throwing.
        Log.v(tag, msg.toString())
    }

    override fun debug(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        Log.d(tag, msg.toString())
    }

    override fun info(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        Log.i(tag, msg.toString())
    }

    override fun warn(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        Log.w(tag, msg.toString())
    }

    override fun error(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
