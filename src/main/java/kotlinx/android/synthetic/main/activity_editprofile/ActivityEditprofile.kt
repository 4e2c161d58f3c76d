package kotlinx.android.synthetic.main.activity_editprofile

import android.app.Activity
import android.widget.LinearLayout
import com.zenrodor.colombo.common.ui.EditPhotoView
import sg.olaa.chat.R

// The views of layout activity_editprofile that its screen reads, looked up by id on the activity.

val Activity.editPhotoView: EditPhotoView get() = findViewById(R.id.editPhotoView)!!
val Activity.tagContainer: LinearLayout get() = findViewById(R.id.tagContainer)!!
