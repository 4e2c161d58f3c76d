/*
 * Fills the visitor area of PersonalCenterFragment from a ProfileVisitor value. It shows a row of
 * overlapping round avatars and a visitor count capped at "99+". The row is rebuilt from scratch
 * each time it changes. The count is updated on every change.
 */
package app.profile.birthday

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.framework.domain.ProfileVisitor
import com.zenrodor.framework.ui.roundlayout.RoundLinearLayout
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import kotlinx.android.synthetic.main.fragment_personal_center.*
import unnamed.ViewUtils
import common.util.DisplayUtils

class VisitorAvatarObserver<T>(private val fragment: PersonalCenterFragment): Observer<T> {
    override fun onChanged(t: T) {
        // Any value that is not a ProfileVisitor throws here.
        val model = t as ProfileVisitor
        model.avatars?.let {
            // A null or empty list leaves the previously shown avatars in place; only the count
            // below updates.
            if (it.isNotEmpty()) {
                fragment.visitor_model_ll.removeAllViews()
                it.forEachIndexed { index, avatarUrl ->
                    val root = RoundLinearLayout(fragment.activity)
                    root.clipChildren = false
                    root.roundViewDelegate.cornerRadius = DisplayUtils.dp2px(13f)
                    root.outlineProvider = null
                    val dimension = DisplayUtils.dp2px(26f)
                    val image = RoundCornerImageView(fragment.activity)
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    // -1 as an ARGB int is opaque white; with the 1dp padding it forms a ring
                    // around the image.
                    root.setBackgroundColor(-1)
                    root.setPadding(
                        DisplayUtils.dp2px(1f),
                        DisplayUtils.dp2px(1f),
                        DisplayUtils.dp2px(1f),
                        DisplayUtils.dp2px(1f)
                    )
                    // 设置图片圆角角度
                    ViewUtils.setCornerRadius(image, DisplayUtils.dp2px(12f).toFloat())
                    val request = ImageLoader.with(fragment) as ImageRequestBuilder
                    request.setModel(avatarUrl)
                    request.into(image)
                    root.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    val layoutParams = LinearLayout.LayoutParams(
                        dimension,
                        dimension
                    )
                    // Each avatar after the first shifts 6dp left, so it overlaps its neighbour.
                    if (index > 0) {
                        layoutParams.leftMargin = -DisplayUtils.dp2px(6f)
                    }
                    // Earlier avatars sit higher: with three avatars the z values are 3, 2, 1, so
                    // the first draws on top.
                    root.translationZ = (it.size - index).toFloat()
                    fragment.visitor_model_ll.addView(root, layoutParams)
                }
            }
        }
        val count = model.totalCount
        val textView: TextView = fragment.visitor_count_tv
        // For example, 150 shows "99+", 99 shows "99" and 0 shows "0".
        textView.text = if (count > 99) "99+" else count.toString()
    }
}
