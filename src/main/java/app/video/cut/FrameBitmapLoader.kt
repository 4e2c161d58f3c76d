/*
 * Loads one thumbnail for the frame strip. It wraps the requested pts and size in a single
 * retriever node and lets the activity's retriever fill in its bitmap. When the video's sourceType
 * is nonzero, it rotates the bitmap by that many degrees, swaps the rotated copy into the node and
 * recycles the original.
 */
package app.video.cut

import android.graphics.Bitmap
import android.graphics.Matrix
import app.video.core.error.ErrorReporter
import app.resources.strings2.util.CollectionUtils
import com.talvetra.moment.mediautils.VideoDataRetrieverBySoft
import com.zenrodor.colombo.video.VideoCutActivity
import image.loader.model.VideoFrameModel

/**
 * 视频帧画面加载器。
 *
 * 加载视频指定时间点的帧画面，并进行旋转处理。
 * 返回加载完成的帧画面 Bitmap。
 */
class FrameBitmapLoader(
    private val activity: VideoCutActivity,
) : (VideoFrameModel) -> Bitmap {

    /**
     * 调用加载帧画面数据。
     *
     * 从视频源中加载指定时间点的帧画面，应用旋转变换。
     *
     * @param frameData 帧数据信息，包含时间点、宽度、高度
     * @return 返回加载完成的帧画面 Bitmap
     */
    override fun invoke(frameData: VideoFrameModel): Bitmap {
        val nodeList = CollectionUtils.singletonList(VideoDataRetrieverBySoft.Node(frameData.pts, 0, frameData.width, frameData.height))
        VideoCutActivity.getRetriever(activity).getImageByList(nodeList)
        try {
            for (node in nodeList) {
                // sourceType serves as the rotation angle, so 90 turns a 320×180 frame into
                // 180×320, while 0 returns the decoded bitmap as is.
                if (VideoCutActivity.getVideo(activity).sourceType != 0) {
                    val matrix = Matrix()
                    matrix.setRotate(VideoCutActivity.getVideo(activity).sourceType.toFloat())
                    val source = node.bmp
                    node.bmp = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                    if (!source.isRecycled) {
                        source.recycle()
                    }
                }
            }
        } catch (e: Exception) {
            // A failure during rotation is only reported, and whatever bitmap the node holds at
            // that point is still returned.
            ErrorReporter.getInstance().report(e)
        }
        return nodeList[0].bmp
    }
}
