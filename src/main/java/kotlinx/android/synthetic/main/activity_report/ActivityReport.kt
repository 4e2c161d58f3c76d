package kotlinx.android.synthetic.main.activity_report

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import sg.olaa.chat.R

// The views of layout activity_report that its screen reads, looked up by id on the activity.

val Activity.btn_report: Button get() = findViewById(R.id.btn_report)!!
val Activity.rb_cheat: RadioButton get() = findViewById(R.id.rb_cheat)!!
val Activity.report_black_container: LinearLayout get() = findViewById(R.id.report_black_container)!!
val Activity.rg_report: RadioGroup get() = findViewById(R.id.rg_report)!!
