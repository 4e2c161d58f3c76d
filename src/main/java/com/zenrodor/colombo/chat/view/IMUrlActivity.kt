/*
 * Shows a URL from the "url" extra and, when the continue text is tapped, hands it to whatever app
 * handles ACTION_VIEW for it. start is the entry point and only launches when both context and url
 * are present. If no app can take the intent, the failure is written to ImLogger. If that write
 * itself throws, the exception goes to LogHelper.
 */
package com.zenrodor.colombo.chat.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.Browser
import android.view.View
import android.widget.TextView

import c.A.N

import app.ui2.BaseActivity
import app.log.ImLogger
import app.util.LogHelper

import sg.olaa.chat.R

class IMUrlActivity : BaseActivity(), View.OnClickListener {
    private var urlText: TextView? = null
    private var continueText: TextView? = null
    private var url: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_im_url)
        urlText = findViewById<TextView>(R.id.tv_url)
        continueText = findViewById<TextView>(R.id.tv_continue)
        setTitle(N.d(R.string.im_url_open_link))
        // A missing extra becomes an empty string, so url is not null once onCreate has run.
        url = intent.getStringExtra("url") ?: ""
        urlText?.text = url
        continueText?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_continue -> {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Tags the intent with this app's package name, so a browser can tell which app
                // the link came from.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
                try {
                    startActivity(intent)
                } catch (c: ActivityNotFoundException) {
                    val tag = "URLSpan"
                    val text = "Actvity was not found for intent, $intent"
                    try {
                        ImLogger.instance.write(tag, "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, text)
                    } catch (e: Exception) {
                        LogHelper.logException(e, LogHelper.newBuilder("logd:"))
                    }
                }
            }
        }
    }

    companion object{
        @JvmStatic
        fun start(context: Context?, url: String?){
            // A null context, or a null or empty url, opens nothing.
            if (context != null && !url.isNullOrEmpty()) {
                val intent = Intent(context, IMUrlActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }

        }
    }
}
