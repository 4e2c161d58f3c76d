package app.video.cut

/**
 * 二维尺寸类。
 *
 * 用于表示宽高尺寸。
 *
 * @property width 宽度
 * @property height 高度
 */
class Size(
    val width: Int,
    val height: Int,
)
