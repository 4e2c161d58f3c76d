package kotlinx.android.synthetic.main.activity_setting_notification

import android.app.Activity
import android.widget.Switch
import sg.olaa.chat.R

// The views of layout activity_setting_notification that its screen reads, looked up by id on the activity.

val Activity.messageSwitch: Switch get() = findViewById(R.id.messageSwitch)!!
val Activity.sayhiSwitch: Switch get() = findViewById(R.id.sayhiSwitch)!!
val Activity.systemSwitch: Switch get() = findViewById(R.id.systemSwitch)!!
