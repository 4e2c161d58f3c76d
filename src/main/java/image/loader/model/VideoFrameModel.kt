/*
 * Identifies a video frame by path and pts, and also carries width and height fields.
 */
package image.loader.model

class VideoFrameModel {
    /**
     * 视频源地址
     */
    var videoPath: String = ""

    var pts: Long = 0

    var width = 0

    var height = 0

    override fun toString(): String {
        return "VideoFrameModel(videoPath='$videoPath', pts=$pts)"
    }
}
