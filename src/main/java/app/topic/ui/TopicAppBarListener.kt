/*
 * Fades the topic detail navigation bar in as the app bar collapses. Each offset change becomes a
 * fraction between 0 and 1. That fraction sets the bar background, the back icon tint and the
 * title colour, and picks the status bar icon style.
 */
package app.topic.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.graphql.ResourceIds
import app.media.util.MediaUtils
import common.util.DisplayUtils
import com.google.android.material.appbar.AppBarLayout
import com.zenrodor.colombo.topic.view.TopicDetailActivity
import com.zenrodor.view.OlaaTextView
import kotlin.math.abs
import kotlin.math.min

class TopicAppBarListener(private val activity: TopicDetailActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
        // The scroll distance is divided by the span over which the fade happens: the app bar
        // height minus the navigation bar height minus 12dp. For example, a 600px app bar, a 150px
        // navigation bar and 12dp equal to 36px give a span of 414px, so an offset of -207 yields
        // 0.5.
        val percent = abs(verticalOffset) * 1f / (appbar.measuredHeight - activity.findViewById<RelativeLayout>(ResourceIds.topic_detail_navigation_rl)!!.measuredHeight - DisplayUtils.dpToPx(12f))
        //至多1.0
        val fraction = min(1f, percent)
        // As the fraction rises, the background goes from transparent white to opaque white and
        // the back icon from white to black. The title goes from transparent black to opaque
        // black. The hex strings that `blendColor` returns are parsed with `Color.parseColor`.
        val blendColor = MediaUtils.blendColor("#00ffffff", "#ffffffff", fraction)
        activity.findViewById<RelativeLayout>(ResourceIds.topic_detail_navigation_rl)?.setBackgroundColor(Color.parseColor(blendColor))
        val blendIconColor = MediaUtils.blendColor("#ffffffff", "#ff000000", fraction)
        activity.findViewById<ImageView>(ResourceIds.backBtn_iv)!!.setColorFilter(Color.parseColor(blendIconColor), PorterDuff.Mode.SRC_IN)
        val blendTextColor = MediaUtils.blendColor("#00000000", "#ff000000", fraction)
        activity.findViewById<OlaaTextView>(ResourceIds.topic_top_title_tv)!!.setTextColor(Color.parseColor(blendTextColor))
        // dark status bar icons once the navigation bar is mostly opaque
        if (fraction < 0.5) {
            // Below the halfway point only the fullscreen layout flag is kept, which also clears
            // any light-status-bar flag set earlier.
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

}
