/*
 * Fills an empty, measured pair layout with two match items built from the first two
 * VallaRiaStateReviser elements. It then starts a 500 ms slide of the first item, which
 * MarginAnimatorListener applies through the shared Ref holders and this listener's builder and
 * layout.
 */
package app.sayhi

import android.animation.ValueAnimator
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import app.vallaria.VallaRiaStateReviser
import kotlin.jvm.internal.Ref

class PairLayoutDrawListener(
    val builder:VallaRiaViewModel.MatchStartAction,
    val layout:RelativeLayout) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        // onDraw runs on every frame. These guards skip unmeasured layouts and, once the items are
        // added, every later draw, so the items are added only once.
        if(layout.measuredHeight==0){
            return
        }
        if (layout.childCount > 0) {
            return
        }
        val liveData = VallaRiaStateReviser.getInstance().elements
        // Returns when the elements are missing; the list must hold at least two entries.
        val list = liveData?.value ?: return
        val frameHolder = Ref.ObjectRef<Any?>()
        frameHolder.element =
            VallaRiaViewModel.createMatchItem(
                layout.context,
                list[0] as VallaRiaStateReviser.VallaRiaElement
            )

        val containerHolder = Ref.ObjectRef<Any?>()

        containerHolder.element = VallaRiaViewModel.createMatchItem(
            layout.context,
            list[1] as VallaRiaStateReviser.VallaRiaElement
        )
        // Both items are square, sized to the layout height and placed at its right end: a layout
        // 300 wide and 60 tall gives 60 by 60 items at left margin 240.
        val left = RelativeLayout.LayoutParams(
            layout.layoutParams.height,
            layout.layoutParams.height
        ).apply {
            this.leftMargin = layout.layoutParams.width - layout.layoutParams.height
        }
        val right = RelativeLayout.LayoutParams(
            layout.layoutParams.height,
            layout.layoutParams.height
        ).apply {
            this.leftMargin = layout.layoutParams.width - layout.layoutParams.height
        }
        layout.addView(frameHolder.element as RelativeLayout, left)
        layout.addView(containerHolder.element as RelativeLayout, right)

        ValueAnimator.ofInt(layout.layoutParams.width, 0).apply {
            this.duration = 500L
            this.interpolator = AccelerateDecelerateInterpolator()
            this.addUpdateListener(
                MarginAnimatorListener(
                    frameHolder,
                    containerHolder,
                    this@PairLayoutDrawListener
                )
            )
            this.start()
        }
    }
}
