/*
 * On each draw pass, checks whether the expand and shrink offset ranges are still unset. Once the
 * pager has a measured width, it fills both ranges, starts the pager's delayed run and installs
 * the stack page transformer.
 */
package app.sayhi

import android.view.ViewTreeObserver
import com.zenrodor.colombo.chat.widget.CustomDurationViewPager

class PagerDrawListener(
    private val pager: CustomDurationViewPager,
    val state: VallaRiaViewModel.MatchingUsersAction,
    private val host: VallaRiaViewModel
) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        // After both expandRange bounds are nonzero, later draws skip this block, so setup happens
        // once.
        if (state.expandRange.second == 0F || state.expandRange.first == 0F) {
            // Wait for the pager to be measured
            if (pager.measuredWidth == 0) return

            state.expandRange = state.getPageOffsetRange(pager, 3)
            state.shrinkRange = state.getPageOffsetRange(pager, 4)
            // Throws NullPointerException if the host's fragment or its view lifecycle owner is
            // null.
            pager.runWithDelay(1000, host.fragment?.viewLifecycleOwner!!)
            pager.setPageTransformer(true, StackPageTransformer(this))
        }
    }
}
