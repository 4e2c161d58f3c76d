/*
 * Runs when the nearby loading view finishes. It clears the fragment's loading flag, reveals the
 * distance frame of the row view captured by DistanceGuideRunnable and hides the two distance
 * texts. It then starts their rotate animation and hides loading.
 */
package app.explore.nearby

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zenrodor.colombo.nearby.view.NearbyPeopleLoadingView
import sg.olaa.chat.R

class NearbyLoadingEndListener(val guideOwner: DistanceGuideRunnable, val targetView: View?) : NearbyPeopleLoadingView.EndListener {
    override fun onEnd() {
        NearbyFragment.setLoading(guideOwner.fragment, false)
        // With no row view the loading flag is still cleared, but hideLoading is not called.
        if (targetView == null) {
            return
        }
        val tvBg: FrameLayout? = targetView.findViewById(R.id.fl_distance)
        if (tvBg != null) {
            tvBg.setVisibility(View.VISIBLE)
        }
        val distance: TextView? = targetView.findViewById(R.id.distance)
        val distanceBg: TextView? = targetView.findViewById(R.id.distance_bg)
        if (distance != null && distanceBg != null) {
            // INVISIBLE keeps the views' layout space while the rotation runs.
            distance.setVisibility(View.INVISIBLE)
            distanceBg.setVisibility(View.INVISIBLE)
            NearbyFragment.animateRotateViews(guideOwner.fragment, distance, distanceBg, targetView.findViewById<View>(R.id.iv_circle))
        }
        NearbyFragment.hideLoading(guideOwner.fragment)
    }
}
