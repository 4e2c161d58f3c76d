package kotlinx.android.synthetic.main.activity_language_setting

import android.app.Activity
import android.widget.TextView
import sg.olaa.chat.R

// The views of layout activity_language_setting that its screen reads, looked up by id on the activity.

val Activity.en: TextView get() = findViewById(R.id.en)!!
val Activity.inL: TextView get() = findViewById(R.id.inL)!!
val Activity.mala: TextView get() = findViewById(R.id.mala)!!
val Activity.th: TextView get() = findViewById(R.id.th)!!
val Activity.vietnam: TextView get() = findViewById(R.id.vietnam)!!
