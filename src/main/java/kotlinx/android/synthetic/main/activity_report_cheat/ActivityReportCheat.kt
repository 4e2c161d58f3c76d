package kotlinx.android.synthetic.main.activity_report_cheat

import android.app.Activity
import android.widget.Button
import com.zenrodor.colombo.common.ui.draggablegridview.DraggableGridView
import sg.olaa.chat.R

// The views of layout activity_report_cheat that its screen reads, looked up by id on the activity.

val Activity.btn_report: Button get() = findViewById(R.id.btn_report)!!
val Activity.draggableGridView: DraggableGridView get() = findViewById(R.id.draggableGridView)!!
