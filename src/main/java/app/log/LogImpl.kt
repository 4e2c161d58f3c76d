/*
 * Implements the MDLog backend by writing directly to Logcat. Each call is gated by the level
 * field: a message prints only when level is at or below that call's rank (V 0, D 1, I 2, event 3,
 * W 4, E 5, F 6). With the default level of 7, no message is printed. The whitelist, flush, close
 * and Logcat-toggle hooks do nothing, and isLogcatOpen always reports true.
 */
package app.log

import android.util.Log
import android.widget.Toast
import base.util.ToastUtils
import com.galravan.mdlog.MDLog

/**
 * Delegates to Logcat.
 *
 * formatMessage adds the class, method and line number to each message.
 */
class LogImpl : MDLog.LogImp {
    /**
     * This threshold is shared by every log method and is also written by setLevel; for example,
     * level 4 lets only W, E and F through.
     */
    @JvmField
    var level = 7

    override fun isLogcatOpen() = true

    override fun setLogcatOpen(open: Boolean) {
    }

    override fun registerWhiteList(whiteList: MutableList<String>?) {
    }

    override fun clearAllWhiteList() {
    }

    override fun appenderFlush(can: Boolean) {
    }

    /**
     * Returns a new empty list on each call, because registerWhiteList keeps nothing.
     */
    override fun getWhiteListTags() = ArrayList<String>()

    override fun getLevel() = level

    override fun setLevel(level: Int) {
        this.level = level
    }

    override fun appenderClose() {
    }

    override fun logW(tag: String, className: String, methodName: String, lineNumber: Int,
                      flag: Int, threadName: Long, threadId: Long, message: String) {
        if (level <= 4) {
            Log.w(tag, formatMessage(className, methodName, lineNumber, message))
        }
    }

    override fun logV(tag: String, className: String, methodName: String, lineNumber: Int,
                      flag: Int, threadName: Long, threadId: Long, message: String) {
        if (level <= 0) {
            Log.v(tag, formatMessage(className, methodName, lineNumber, message))
        }
    }

    override fun logI(tag: String, className: String, methodName: String, lineNumber: Int,
                      flag: Int, threadName: Long, threadId: Long, message: String) {
        if (level <= 2) {
            Log.i(tag, formatMessage(className, methodName, lineNumber, message))
        }
    }

    override fun logE(tag: String, className: String, methodName: String, lineNumber: Int,
                      flag: Int, threadName: Long, threadId: Long, message: String) {
        if (level <= 5) {
            Log.e(tag, formatMessage(className, methodName, lineNumber, message))
        }
    }

    override fun logD(tag: String, className: String, methodName: String, lineNumber: Int,
                      flag: Int, threadName: Long, threadId: Long, message: String) {
        if (level <= 1) {
            Log.d(tag, formatMessage(className, methodName, lineNumber, message))
        }
    }

    /**
     * Fatal messages go to Logcat at error priority and also appear as a short toast showing the
     * raw message without the location prefix.
     */
    override fun logF(tag: String, className: String, methodName: String, lineNumber: Int,
                      flag: Int, threadName: Long, threadId: Long, message: String) {
        if (level <= 6) {
            Log.e(tag, formatMessage(className, methodName, lineNumber, message))
            ToastUtils.show(message, Toast.LENGTH_SHORT, false)
        }
    }

    /**
     * Events are written at info priority but use their own rank of 3, so level 3 prints events
     * while logI stays silent.
     */
    override fun logEvent(tag: String, className: String, methodName: String, lineNumber: Int,
                          flag: Int, threadName: Long, threadId: Long, message: String) {
        if (level <= 3) {
            Log.i(tag, formatMessage(className, methodName, lineNumber, message))
        }
    }

    /**
     * Builds the location prefix; for example, ("Foo", "bar", 12, "hi") becomes "[Foo,bar,12]:hi".
     */
    fun formatMessage(className: String, methodName: String, lineNumber: Int, message: String) =
            "[$className,$methodName,$lineNumber]:$message"
}
