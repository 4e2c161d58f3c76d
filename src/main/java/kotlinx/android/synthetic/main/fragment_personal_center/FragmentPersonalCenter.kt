/*
 * Extension properties on Fragment that search the fragment's view on every read. requireView
 * throws IllegalStateException while the fragment has no view, so these work only between
 * onCreateView returning a view and onDestroyView; an id missing from that view ends in a
 * NullPointerException from !!.
 */
package kotlinx.android.synthetic.main.fragment_personal_center

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import sg.olaa.chat.R

// The views of layout fragment_personal_center that its screen reads, looked up by id on the fragment's view.

val Fragment.edit_info_btn: TextView get() = requireView().findViewById(R.id.edit_info_btn)!!
val Fragment.go_helpcenter_btn: LinearLayout get() = requireView().findViewById(R.id.go_helpcenter_btn)!!
val Fragment.go_moments_btn: LinearLayout get() = requireView().findViewById(R.id.go_moments_btn)!!
val Fragment.go_psylist_btn: LinearLayout get() = requireView().findViewById(R.id.go_psylist_btn)!!
val Fragment.go_setting_btn: LinearLayout get() = requireView().findViewById(R.id.go_setting_btn)!!
val Fragment.go_visitor_btn: LinearLayout get() = requireView().findViewById(R.id.go_visitor_btn)!!
val Fragment.head_cover_iv: ImageView get() = requireView().findViewById(R.id.head_cover_iv)!!
/**
 * imageView22 is used as the id stands; each property name here matches the id it reads.
 */
val Fragment.imageView22: ImageView get() = requireView().findViewById(R.id.imageView22)!!
val Fragment.preview_btn: LinearLayout get() = requireView().findViewById(R.id.preview_btn)!!
val Fragment.visitor_count_tv: TextView get() = requireView().findViewById(R.id.visitor_count_tv)!!
val Fragment.visitor_model_ll: LinearLayout get() = requireView().findViewById(R.id.visitor_model_ll)!!
