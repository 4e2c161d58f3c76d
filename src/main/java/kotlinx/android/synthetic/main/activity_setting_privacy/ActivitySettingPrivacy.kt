package kotlinx.android.synthetic.main.activity_setting_privacy

import android.app.Activity
import android.widget.Switch
import sg.olaa.chat.R

// The views of layout activity_setting_privacy that its screen reads, looked up by id on the activity.

val Activity.nearbySwitch: Switch get() = findViewById(R.id.nearbySwitch)!!
