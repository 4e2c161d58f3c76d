/*
 * Handles the export button. It reads the selected range, shows the progress container and
 * releases the preview editor. If the range covers the whole video, the screen finishes at once.
 * Otherwise it configures a new VideoEditorManager with a single cut segment, capped size and
 * frame rate, volumes and a timestamped output path, and writes that path back as the video's
 * videoId. Completion then flows through CutProgressCallback and HideProgressTask.
 */
package app.video.cut

import android.view.View
import android.widget.RelativeLayout
import app.graphql.ResourceIds
import app.core.kit.config.AppUtils
import app.media.util.MediaUtils
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.video.VideoCutActivity
import media.project.model.CutSegment
import media.project.model.EffectConfig
import audio.task.EffectItem
import recorder.log.impl.CameraPerfListener
import video.editor.VideoEditorManager
import java.io.File

/**
 * 导出点击监听器。
 *
 * 处理导出按钮的点击事件，配置视频编辑器并执行剪切导出。
 * 创建新的输出文件路径，配置视频参数和剪切段信息，开始导出过程。
 */
class ExportClickListener(
    private val activity: VideoCutActivity,
) : View.OnClickListener {

    /**
     * 导出点击回调方法。
     *
     * 获取剪切范围，配置视频编辑器参数，开始导出任务。
     * 创建输出文件，设置进度监听，执行视频剪切操作。
     *
     * @param view 被点击的导出按钮视图
     */
    override fun onClick(view: View?) {
        // computeRange gives the start at index 0 and the end at index 1, and both are compared
        // with the video's fileSize.
        val rangeValues = VideoCutActivity.getScrollListener(activity).computeRange();
        val cutActions = VideoCutActivity.getCutActions(activity)
        val startTime = rangeValues.get(0);
        val endTime = rangeValues.get(1);
        MediaUtils.retrieveVideoInfo(VideoCutActivity.getVideo(activity))
        activity.findViewById<RelativeLayout>(ResourceIds.video_progress_container)!!.visibility = View.VISIBLE;

        // The preview editor is released and cleared first, so CutSurfaceCallback no longer finds
        // a player to preview or release.
        if (VideoCutActivity.getMediaPlayer(activity) != null) {
            (VideoCutActivity.getMediaPlayer(activity) as VideoEditorManager).release()
        }
        VideoCutActivity.setMediaPlayer(activity,null)
        // A range from 0 to fileSize cuts nothing, so no editor is built and the activity finishes
        // with its result directly.
        if (startTime == 0L && endTime == VideoCutActivity.getVideo(activity).fileSize) {
            cutActions.finishWithResult()
        } else {
            val editor = VideoEditorManager()
            val outputPath = AppUtils.StorageDirs.videoDir.absolutePath + File.separator + "app_cropped_video-" + System.currentTimeMillis() + ".mp4"
            // progressRatio is forced to 20, and a bitrate of zero or less defaults to 6 × 1024 ×
            // 1024 before the first configure call.
            VideoCutActivity.getVideo(activity).progressRatio=20.0f
            if (VideoCutActivity.getVideo(activity).bitrate <= 0) {
                VideoCutActivity.getVideo(activity).bitrate=6*1024 * 1024
            }
            editor.recorder.configure(VideoCutActivity.getVideo(activity).index, VideoCutActivity.getVideo(activity).sortOrder, VideoCutActivity.getVideo(activity).progressRatio.toInt(), VideoCutActivity.getVideo(activity).bitrate, true)
            val cutList = ArrayList<CutSegment>()
            val cutSegment = CutSegment()
            cutSegment.label = VideoCutActivity.getVideo(activity).videoId
            cutSegment.inPoint = startTime
            cutSegment.outPoint = endTime
            cutList.add(cutSegment)
            val cutProgressCallback = CutProgressCallback(cutActions, editor)
            editor.recorder.setPerfListener(CameraPerfListener(cutProgressCallback))
            editor.recorder.setErrorListener(EmptyProgressListener)
            val styleVideoTemplate = EffectItem()
            styleVideoTemplate.name = VideoCutActivity.getVideo(activity).videoId
            styleVideoTemplate.opacity = 100
            val cutConfig = EffectConfig()
            cutConfig.cuts = cutList
            styleVideoTemplate.style = cutConfig
            // The second configure replaces the first with capped values: index at most 720,
            // sortOrder at most 1280 and progressRatio at most 25. So an index of 1080 becomes
            // 720, and the ratio of 20 set above stays 20.
            val newWidth = Math.min(720, VideoCutActivity.getVideo(activity).index)
            val newHeight = Math.min(1280, VideoCutActivity.getVideo(activity).sortOrder)
            val newFrameRate = Math.min(25, VideoCutActivity.getVideo(activity).progressRatio.toInt())
            editor.recorder.configure(newWidth, newHeight, newFrameRate,VideoCutActivity.getVideo(activity).bitrate, true)
            editor.prepare(styleVideoTemplate)
            editor.config = editor.buildConfig()
            MDLog.i("VideoEditor","makeVideo mVideoVolume:%f  mMusicVolume:%f",editor.videoVolume,editor.musicVolume)
            // Volumes are applied only when the built config has an audio track: the source clip's
            // ratio takes videoVolume, and only the first background entry's speed takes
            // musicVolume.
            val audioTrack = editor.config.audio
            if (audioTrack != null) {
                val sourceClip = audioTrack.sourceClip
                if (sourceClip != null) {
                    sourceClip.ratio = editor.videoVolume
                }
                val bgList = audioTrack.backgrounds
                if (bgList != null && bgList.size > 0) {
                    bgList[0].speed = editor.musicVolume

                }
            }
            editor.recorder.setConfig(editor.config)
            editor.recorder.setOutputPath(outputPath)
            // From here on, reads of the video through the activity see the output path instead of
            // the source.
            VideoCutActivity.getVideo(activity).videoId = outputPath
        }
    }
}
