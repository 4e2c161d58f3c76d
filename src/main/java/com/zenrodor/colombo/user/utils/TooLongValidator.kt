/*
 * Limits text typed into an editable field by its GBK-encoded byte length rather than its
 * character count, trimming characters from the end until the text fits. It works as a
 * TextWatcher: afterTextChanged does the trimming, shows a throttled toast and notifies an
 * optional TooLongListener once for each removed character. It then writes a "bytes/max" counter
 * into the supplied TextView.
 */
package com.zenrodor.colombo.user.utils

import android.annotation.SuppressLint
import android.os.Looper
import android.os.Process
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.widget.Toast
import common.util.DisplayUtils
import app.util.LogHelper
import base.util.ToastUtils
import app.log.ImLogger
import sg.olaa.chat.R
import java.nio.charset.Charset

class TooLongValidator constructor(
    private var maxlen: Int,
    private val textView: TextView?
) : TextWatcher {
    private var listener: TooLongListener? = null
    //是否自动输入
    private var autoInput = true
    /**
     * Time of the last limit toast, so the toast shows at most once per 2000 ms.
     */
    private var showToastTime: Long = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(editable: Editable) {
        // A maxlen of zero or less turns the check off.
        if (!autoInput || maxlen <= 0) {
            return
        }
        try {
            autoInput = false
            // Example with maxlen 10: six Chinese characters take 12 GBK bytes, so one character
            // is removed, leaving 10 bytes and a counter of "10/10".
            while (editable.toString().toByteArray(Charset.forName("GBK")).size > maxlen) {
                val lenth = editable!!.length
                editable.delete(lenth - 1, lenth)
                if (System.currentTimeMillis() - showToastTime > 2000) {
                    showToastTime = System.currentTimeMillis()
                    ToastUtils.show(DisplayUtils.getString(R.string.add_profile_username_limit), Toast.LENGTH_SHORT, false)
                }
                listener?.onExceeded(textView, editable, editable.length)
            }
            autoInput = true
            textView?.text = "${editable.toString().toByteArray(Charset.forName("GBK")).size}/$maxlen"
        } catch (e: Exception) {
            var message = e.message
            try{
                ImLogger.logError(TAG,"","",0,Process.myPid(),Thread.currentThread().id,Looper.getMainLooper().thread.id, message)
            }catch (ee: java.lang.Exception){
                LogHelper.e(ee,"loge:")
            }
        }
    }
    fun setTooLongListener(listener: TooLongListener): TooLongValidator {
        this.listener = listener
        return this
    }

    fun setMaxLength(maxlen: Int) {
        this.maxlen = maxlen
    }
    interface TooLongListener {
        fun onExceeded(v: TextView?, text: CharSequence?, len: Int)
    }
    companion object {
        private val TAG = TooLongValidator::class.java.simpleName
    }

}
