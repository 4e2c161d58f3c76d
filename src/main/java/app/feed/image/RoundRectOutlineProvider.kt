/*
 * Outline provider: a rectangle from (0,0) to the view's layout-param width and height, with 5 dp
 * corners; times 1.0f turns the pixel Int into a Float.
 */
package app.feed.image

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import common.ui.UIUtils

internal class RoundRectOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(
        view: View,
        outline: Outline,
    ) {
        outline.setRoundRect(
            0,
            0,
            view.layoutParams.width,
            view.layoutParams.height,
            UIUtils.dp2px(5f) * 1.0f,
        )
    }
}
