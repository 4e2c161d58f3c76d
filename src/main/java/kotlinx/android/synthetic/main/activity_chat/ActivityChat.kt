/*
 * Kotlin extension properties on Activity: every read calls findViewById afresh, with no caching,
 * and the !! turns an id missing from the current content view into a NullPointerException, so
 * read them only after the activity has set a content view holding these ids. Each getter's
 * declared type is the type findViewById casts to, so a view of another class under the id fails
 * with a ClassCastException on read.
 */
package kotlinx.android.synthetic.main.activity_chat

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout
import com.zenrodor.colombo.chat.view.ChatPanel
import com.zenrodor.colombo.chat.view.WaveView
import com.zenrodor.colombo.chat.widget.KeyBoardRelativeLayout
import com.zenrodor.colombo.chat.widget.RecordAudioButton
import com.zenrodor.colombo.common.emoji.view.EmojiEditText
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import sg.olaa.chat.R

// The views of layout activity_chat that its screen reads, looked up by id on the activity.

val Activity.chat_album_btn: ImageView get() = findViewById(R.id.chat_album_btn)!!
val Activity.chat_camera: ImageView get() = findViewById(R.id.chat_camera)!!
/**
 * Typed as KeyBoardRelativeLayout, so the view under chat_content_container must be that class or
 * a subclass of it.
 */
val Activity.chat_content_container: KeyBoardRelativeLayout get() = findViewById(R.id.chat_content_container)!!
val Activity.chat_content_list: LoadMoreRecyclerView get() = findViewById(R.id.chat_content_list)!!
val Activity.chat_edit_send: TextView get() = findViewById(R.id.chat_edit_send)!!
val Activity.chat_emoji_btn: ImageView get() = findViewById(R.id.chat_emoji_btn)!!
val Activity.chat_emoji_root: KPSwitchFSPanelLinearLayout get() = findViewById(R.id.chat_emoji_root)!!
val Activity.chat_flash_progress: TextView get() = findViewById(R.id.chat_flash_progress)!!
val Activity.chat_flash_progress_container: LinearLayout get() = findViewById(R.id.chat_flash_progress_container)!!
val Activity.chat_flash_unlock_container: FrameLayout get() = findViewById(R.id.chat_flash_unlock_container)!!
val Activity.chat_im_state: TextView get() = findViewById(R.id.chat_im_state)!!
val Activity.chat_input_container: LinearLayout get() = findViewById(R.id.chat_input_container)!!
val Activity.chat_input_edit: EmojiEditText get() = findViewById(R.id.chat_input_edit)!!
/**
 * Declared as a plain EditText, unlike chat_input_edit above, which is read as EmojiEditText.
 */
val Activity.chat_input_interval: EditText get() = findViewById(R.id.chat_input_interval)!!
val Activity.chat_multi_panel: LinearLayout get() = findViewById(R.id.chat_multi_panel)!!
val Activity.chat_panel: ChatPanel get() = findViewById(R.id.chat_panel)!!
val Activity.chat_toolbar_content: LinearLayout get() = findViewById(R.id.chat_toolbar_content)!!
val Activity.chat_unlock_heart_wave: WaveView get() = findViewById(R.id.chat_unlock_heart_wave)!!
val Activity.chat_voice_btn: ImageView get() = findViewById(R.id.chat_voice_btn)!!
/**
 * Each read repeats the lookup, so a caller reading a property several times in a row searches the
 * view tree each time.
 */
val Activity.chat_voice_input_btn: RecordAudioButton get() = findViewById(R.id.chat_voice_input_btn)!!
