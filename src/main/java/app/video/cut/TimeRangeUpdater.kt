/*
 * Called with a new cut range: it saves the segment through the activity's cut actions and writes
 * the range's length in whole seconds into the time text.
 */
package app.video.cut

import app.graphql.ResourceIds
import com.zenrodor.colombo.video.VideoCutActivity
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

/**
 * 视频时间范围更新器。
 *
 * 当视频剪切范围变化时，更新时间显示：
 * - 更新剪切段信息
 * - 更新持续时间文本显示
 *
 * 根据开始和结束点的时间计算并显示剪切时长。
 */
class TimeRangeUpdater(
    private val activity: VideoCutActivity,
) : (Long, Long) -> Unit {

    /**
     * 调用视频时间范围更新。
     *
     * 保存剪切段信息并更新界面上的时间显示。
     *
     * @param startTime 开始时间（毫秒）
     * @param endTime 结束时间（毫秒）
     */
    override fun invoke(startTime: Long, endTime: Long) {
        VideoCutActivity.getCutActions(activity).saveSegment(startTime, endTime)
        // The difference is divided by 1000 and truncated, so a range from 0 to 4500 shows 4.
        activity.findViewById<OlaaTextView>(ResourceIds.cut_video_time_tv)!!.text = activity.getString(R.string.video_cut_range_tip, ((endTime * 1.0f - startTime) / 1000).toInt().toString())
    }
}
