/*
 * Runnable that shrinks an image when the screen leaves too little room for it. It subtracts the
 * container height, the title bar and bottom bar heights and 115 dp of fixed spacing from the
 * screen height. If what remains is below the minimum, the image takes that height.
 */
package account.login.country

import android.widget.ImageView
import android.widget.LinearLayout
import common.util.DisplayUtils
import kotlin.jvm.internal.Ref

class ImageSizeAdjuster(
	private val layout: LinearLayout,
	private val titleBarHeight: Ref.IntRef,
	private val bottomBarHeight: Ref.IntRef,
	private val minimumHeight: Ref.IntRef,
	private val imageView: ImageView?
) : Runnable {
	override fun run() {
		// 获取容器高度
		val layoutHeight = layout.height
		// 获取屏幕高度
		var availableHeight = DisplayUtils.getScreenHeight()
		availableHeight = (availableHeight
				- layoutHeight
				// 减去标题栏高度
				- titleBarHeight.element
				// 减去底部栏高度
				- bottomBarHeight.element
				- DisplayUtils.dpToPx(20f)
				- DisplayUtils.dpToPx(10f)
				- DisplayUtils.dpToPx(10f)
				- DisplayUtils.dpToPx(35f)
				- DisplayUtils.dpToPx(40f))

		// 剩余高度小于最小高度时按比例缩小图片
		if (availableHeight < minimumHeight.element) {
			val layoutParams = imageView?.layoutParams
			if (layoutParams != null) {
				layoutParams.height = availableHeight
				// Width keeps the height-to-width ratio of 1.08, e.g. a height of 540 px gives a
				// width of 500 px.
				layoutParams.width = (availableHeight / 1.08).toInt()
			}
			imageView?.layoutParams = layoutParams
		}
	}
}
