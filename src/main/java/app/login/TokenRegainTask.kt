/*
 * Renews the session token off the main thread, allowing one renewal at a time through the shared
 * TokenState.regaining flag. doInBackground claims the flag and calls
 * LoginApi.instance.renewToken, or returns an empty string when a renewal is already running.
 * onSuccess releases the flag if this instance claimed it, then saves a non-empty token from the
 * JSON reply to AccountManager and UserPreferences; onError releases the flag unconditionally.
 */
package app.login

import android.os.Looper
import android.os.Process
import android.util.Log

import app.account.AccountManager
import app.log.ImLogger
import app.login.api.LoginApi

import com.galravan.mdlog.MDLog

import org.json.JSONObject

import prefs.user.UserPreferences
import framework.task.BackgroundTaskHelper

class TokenRegainTask : BackgroundTaskHelper.Task() {

    /**
     * Set only by the instance that claimed the flag, so a skipped duplicate task cannot release
     * another task's claim.
     */
    @Volatile
    private var startedRenewal = false

    override fun doInBackground(param: Any?): Any? {
        logd("zys3", "regainToken---${TokenState.regaining}")
        if (!TokenState.regaining) {
            logd("zys3", "regainToken---if")
            TokenState.regaining = true
            startedRenewal = true
            return LoginApi.instance.renewToken()
        }else{
            logd("zys3", "regainToken---else")
        }
        // The empty result makes onSuccess return before parsing.
        return ""
    }

    override fun onSuccess(response: Any?) {
        val result = response as String?
        logd("zys3", "onTaskSuccess")
        // Cleared by the task that started the renewal, before any early return, so the next renewal can run.
        if (startedRenewal) {
            TokenState.regaining = false
        }
        logd("login", "onTaskSuccess")
        if(result.isNullOrEmpty()){
            return
        }
        try {
            // Example: a reply of {"token":""}, or one with no token field, returns early and
            // leaves the stored token unchanged.
            val jsonObject = JSONObject(result!!)
            val token = jsonObject.optString("token")
            if(token.isNullOrEmpty()){
                return
            }
            logd("zys3", "new token received")
            AccountManager.getInstance().token = token
            // Persists the value read back from AccountManager rather than the local variable.
            UserPreferences.putGlobalString("key_token", AccountManager.getInstance().token)
        }catch (exception: Exception){
            MDLog.printErrStackTrace("login",exception)
        }
    }

    override fun onError(e: Exception) {
        logd("zys3", "onTaskError: ${e.message}")
        // Released even by a task that never claimed the flag.
        TokenState.regaining = false
        logd("login", "onTaskError: ${e.message}")
    }

    // Logging failures are swallowed
    private fun logd(tag: String, message: String) {
        try {
            ImLogger.debug(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            "logd:" + Log.getStackTraceString(e)
        }
    }
}
