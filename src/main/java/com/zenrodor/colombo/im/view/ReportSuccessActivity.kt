/*
 * Shows a report-success page whose message comes from the REPORT_MESSAGE extra, with a stock
 * string as the fallback. Clicks on tv_standard go to a listener that receives this activity.
 */
package com.zenrodor.colombo.im.view

import android.content.Intent
import android.os.Bundle
import app.chat.im.report.SuccessPageClickListener
import app.ui2.BaseActivity
import androidx.fragment.app.FragmentActivity
import com.zenrodor.view.OlaaTextView
import common.ui.UIUtils
import kotlinx.android.synthetic.main.activity_report_success.*
import sg.olaa.chat.R

class ReportSuccessActivity : BaseActivity() {

    private var messageView: OlaaTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_success)
        setTitle(UIUtils.getString(R.string.report_successed))

        var message: CharSequence? = intent.getStringExtra("REPORT_MESSAGE")
        // isNullOrEmpty catches both a missing extra and the "" that startReportSuccess writes for
        // a null message.
        if (message.isNullOrEmpty()) {
            message = UIUtils.getString(R.string.report_commit)
        }

        messageView = findViewById(R.id.tv_message)
        // The ?. skips setting the text when the layout has no tv_message view.
        messageView?.text = message
        tv_standard.setOnClickListener(SuccessPageClickListener(this))
    }

    companion object {
        fun startReportSuccess(activity: FragmentActivity, message: String?) {
            val intent = Intent(activity, ReportSuccessActivity::class.java)
            intent.putExtra("REPORT_MESSAGE", message ?: "")
            activity.startActivity(intent)
        }
    }
}
