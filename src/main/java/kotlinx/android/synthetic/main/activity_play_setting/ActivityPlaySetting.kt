package kotlinx.android.synthetic.main.activity_play_setting

import android.app.Activity
import android.widget.ImageView
import sg.olaa.chat.R

// The views of layout activity_play_setting that its screen reads, looked up by id on the activity.

val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)!!
val Activity.iv_wifi: ImageView get() = findViewById(R.id.iv_wifi)!!
val Activity.iv_wifi_network: ImageView get() = findViewById(R.id.iv_wifi_network)!!
