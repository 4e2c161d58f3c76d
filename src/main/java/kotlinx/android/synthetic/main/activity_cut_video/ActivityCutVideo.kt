/*
 * Extension properties on Activity, each a fresh findViewById on every read, with !! making a
 * missing id a NullPointerException; the declared type is what findViewById casts the found view
 * to.
 */
package kotlinx.android.synthetic.main.activity_cut_video

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sg.olaa.chat.R

// The views of layout activity_cut_video that its screen reads, looked up by id on the activity
// (its toolbar, toolbar_id, is BaseActivity's toolbarView).

val Activity.cut_frame_container: FrameLayout get() = findViewById(R.id.cut_frame_container)!!
val Activity.cut_next_btn: TextView get() = findViewById(R.id.cut_next_btn)!!
val Activity.cut_video_root_rl: RelativeLayout get() = findViewById(R.id.cut_video_root_rl)!!
/**
 * space_left and space_right are read as plain View, so only View members are reachable on them
 * without a further cast.
 */
val Activity.space_left: View get() = findViewById(R.id.space_left)!!
val Activity.space_right: View get() = findViewById(R.id.space_right)!!
val Activity.video_frames_rv: RecyclerView get() = findViewById(R.id.video_frames_rv)!!
val Activity.video_play_indicator: View get() = findViewById(R.id.video_play_indicator)!!
val Activity.video_progress_bar: ProgressBar get() = findViewById(R.id.video_progress_bar)!!
val Activity.video_progress_container: RelativeLayout get() = findViewById(R.id.video_progress_container)!!
/**
 * The property name copies the id as it is, camel case included.
 */
val Activity.videoLayout: LinearLayout get() = findViewById(R.id.videoLayout)!!
