package kotlinx.android.synthetic.main.activity_guide_privacy

import android.app.Activity
import android.widget.Switch
import android.widget.TextView
import sg.olaa.chat.R

// The views of layout activity_guide_privacy that its screen reads, looked up by id on the activity.

val Activity.privacyGuideContent: TextView get() = findViewById(R.id.privacyGuideContent)!!
val Activity.privacyGuideOpt: TextView get() = findViewById(R.id.privacyGuideOpt)!!
val Activity.privacyGuideSwitch: Switch get() = findViewById(R.id.privacyGuideSwitch)!!
