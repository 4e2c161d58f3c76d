/*
 * Builds a scale Matrix with the pivot chosen by scale type: type 2 scales about the top-left
 * corner, types 4 and 25 scale about the centre of viewSize, and any other type throws
 * IllegalArgumentException.
 */
package app.video.cut

import android.graphics.Matrix

/**
 * 缩放矩阵计算类。
 *
 * 根据视图尺寸和缩放类型生成视频的缩放矩阵。
 *
 * @property viewSize 视图尺寸
 * @property videoSize 视频尺寸
 */
class ScaleMatrixCalculator(
    val viewSize: Size,
    val videoSize: Size,
) {
    fun createScaleMatrix(scaleX: Float, scaleY: Float, scaleType: Int): Matrix {
        when (scaleType) {
            // 以左上角为缩放中心
            2 -> {
                val matrix = Matrix()
                matrix.setScale(scaleX, scaleY, 0f, 0f)
                return matrix;
            }
            // 以视图中心为缩放中心
            4, 25 -> {
                // The pivot is half the view size, so a 1080×1920 view scales about (540, 960).
                val px = viewSize.width / 2f
                val py = viewSize.height / 2f
                val matrix = Matrix()
                matrix.setScale(scaleX, scaleY, px, py)
                return matrix
            }
            else -> {
                throw IllegalArgumentException("Illegal ScalableType")
            }
        }
    }
}
