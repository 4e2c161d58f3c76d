package app.video.cut

import com.zenrodor.colombo.video.VideoCutActivity

/**
 * 项目填充提供者。
 *
 * 计算列表项的内边距，基于句柄宽度和边缘填充。
 *
 * @property activity 预加载任务，用于获取填充计算依赖
 */
class ItemPaddingProvider(
    val activity: VideoCutActivity.PreloadTask,
) : PaddingProvider {

    /**
     * 获取项目填充值。
     *
     * 计算句柄宽度的两倍加上边缘填充的两倍。
     *
     * @return 返回项目填充值（像素）
     */
    fun getItemPadding(): Int {
        // With handleWidth 20 and edgePadding 10 this gives 60, and the adapter puts half on each
        // end.
        return VideoCutActivity.handleWidth * 2 + (VideoCutActivity.edgePadding * 2)
    }

}
