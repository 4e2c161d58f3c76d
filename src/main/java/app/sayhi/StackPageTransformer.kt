/*
 * A ViewPager transformer that scales and fades each page by its position. The two position ranges
 * it checks are read from the state of the PagerDrawListener passed in, so they can change between
 * frames.
 */
package app.sayhi

import android.view.View
import androidx.viewpager.widget.ViewPager

class StackPageTransformer(private val effectHolder: PagerDrawListener) : ViewPager.PageTransformer {
  override fun transformPage(
      view: View,
      position: Float) {

    // Pages partly off to the left shrink and fade linearly. For example, position -0.25 gives
    // scale and alpha 0.75.
    if (position > -1.0 && position < 0.0) {
      view.scaleX = position + 1f
      view.scaleY = position + 1f
      view.alpha = position + 1f
      return@transformPage

    } else if (position >= effectHolder.state.expandRange.first && position <= effectHolder.state.expandRange.second && position != 0f) { //1、扩大

      // Maps the range to 1 down to 0. With range (0.2, 0.6), position 0.4 gives 1 - 0.2/0.4 =
      // 0.5.
      var positionXG = 1 - (position - effectHolder.state.expandRange.first) / (effectHolder.state.expandRange.second - effectHolder.state.expandRange.first)
      view.scaleX = positionXG
      view.scaleY = positionXG
      view.alpha = positionXG
      return@transformPage
    } else if (position >= effectHolder.state.shrinkRange.first && position <= effectHolder.state.shrinkRange.second && position != 0f) { //2、还原
      // Pages inside the shrink range are hidden completely.
      view.scaleX = 0f
      view.scaleY = 0f
      view.alpha = 0f
    } else {
      view.scaleX = 1f
      view.scaleY = 1f
      view.alpha = 1f

    }

  }
}
