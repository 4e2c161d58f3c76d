package kotlinx.android.synthetic.main.activity_report_success

import android.app.Activity
import android.widget.TextView
import sg.olaa.chat.R

// The views of layout activity_report_success that its screen reads, looked up by id on the activity.

val Activity.tv_standard: TextView get() = findViewById(R.id.tv_standard)!!
