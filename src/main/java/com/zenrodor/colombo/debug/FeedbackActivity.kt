/*
 * Shows a feedback form whose send button gets a listener built with this activity. submitFeedback
 * saves the typed text into FeedbackManager.pendingContent and then calls refreshIfStale.
 */
package com.zenrodor.colombo.debug

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.ui2.BaseActivity
import app.debug.actions.FeedbackCloseClickListener
import app.debug.actions.FeedbackManager
import app.util.LogHelper
import sg.olaa.chat.R

class FeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        title = "feedback"
        findViewById<Button>(R.id.send_btn)?.setOnClickListener(FeedbackCloseClickListener(this))

    }

    /**
     * 提交反馈按钮点就事件处理
     *
     */
    fun submitFeedback() {
        // A missing view or missing text yields "", so pendingContent is never set to null from
        // here. The content is stored before refreshIfStale runs.
        val editText = findViewById<EditText>(R.id.feed_back_text)
        val feedbackContent = editText?.text?.toString() ?: ""
        FeedbackManager.pendingContent = feedbackContent
        FeedbackManager.refreshIfStale()
    }

    companion object {
        @JvmStatic
        fun start(activity: FragmentActivity) {
            LogHelper.launch(
                activity,
                FeedbackActivity::class.java
            )
        }
    }
}
