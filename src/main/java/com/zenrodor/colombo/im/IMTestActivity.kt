/*
 * Builds a test screen that first initializes the shared IMModel instance and then binds three
 * text views to click listeners, each given this activity. The message view's listener also gets a
 * LogBatchProcessor made here.
 */
package com.zenrodor.colombo.im

import android.os.Bundle
import app.im.CounterClickListener
import app.im2.IMModel
import app.im.LogBatchProcessor
import app.im.SendClickListener
import app.im.TestSendClickListener
import app.ui2.BaseActivity
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class IMTestActivity : BaseActivity() {

    public var tabIndex: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imtest)
        IMModel.getInstance().init()

        val chat = findViewById<OlaaTextView>(R.id.chat)
        chat!!.setOnClickListener(SendClickListener(this))

        val session = findViewById<OlaaTextView>(R.id.session)
        session!!.setOnClickListener(TestSendClickListener(this))

        // A new processor is made on every onCreate, so a recreated activity does not reuse the
        // old one.
        val processor = LogBatchProcessor()
        val message = findViewById<OlaaTextView>(R.id.message)
        message!!.setOnClickListener(CounterClickListener(this, processor))
    }

}
