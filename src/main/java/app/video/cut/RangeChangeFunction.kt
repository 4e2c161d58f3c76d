/*
 * Turns handle positions on the frame strip into time offsets. It accepts a move only when the
 * remaining length stays at or above the scroll listener's durationLimit, and an accepted move
 * stores both offsets on the listener and calls notifyRange.
 */
package app.video.cut

import com.zenrodor.colombo.video.VideoCutActivity
import kotlin.jvm.internal.Ref

/**
 * 范围变化回调函数。
 *
 * 计算视频剪切范围的变化，并验证范围有效性。
 * 确保剪切后的视频长度不小于最小限制。
 */
class RangeChangeFunction(
    private val cutter: VideoCutActivity.FrameScrollListener,
    private val rangeRef: Ref.LongRef,
) : (Int, Int, Int, Boolean) -> Boolean {

    /**
     * 调用范围变化处理。
     *
     * 计算开始和结束偏移量，验证范围是否满足最小时长要求。
     *
     * @param frameCount 帧数
     * @param startPercent 开始百分比
     * @param endPercent 结束百分比
     * @param isValid 是否有效
     * @return 返回范围是否有效
     */
    override fun invoke(
        frameCount: Int,
        startPercent: Int,
        endPercent: Int,
        isValid: Boolean,
    ): Boolean {
        val percentScale = 1.0f * startPercent / frameCount
        val endScale = 1.0f * endPercent / frameCount
        // Each offset scales rangeRef's value by position over frameCount. Example: frameCount 10,
        // start 2, end 3 and rangeRef 10000 give offsets 2000 and 3000, which leaves 5000, and
        // that must reach durationLimit.
        val startOffset = (percentScale * rangeRef.element).toLong()
        val endOffset = (endScale * rangeRef.element).toLong()
        return if (rangeRef.element - startOffset - endOffset >= cutter.durationLimit) {
            cutter.secondStartOffset = startOffset
            cutter.secondEndOffset = endOffset
            cutter.notifyRange()
            true
        } else {
            false
        }
    }
}
