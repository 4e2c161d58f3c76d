/*
 * Video subclass of FeedMoment. init sets kind to 2, the URLs to empty strings and autoPlay to
 * true; fillFromMoment fills the video fields later.
 */
package app.feed.model

import common.util.DisplayUtils

/**
 * 视频类型的 moment（kind = 2）。
 *
 * 携带视频封面、播放 URL、宽度/高度、旋转方向及是否自动播放。
 */
class VideoMoment : FeedMoment() {
    var width = 0f
    var height = 0f
    var rotation = 0

    /**
     * 是否静音
     */
    var muted = false
    // 这个应该是默认true
    var autoPlay: Boolean
    var coverUrl: String
    var videoUrl: String
    var thumbUrl: String

    /** 按屏幕宽度等比缩放后的高度，最大为 [maxHeight]；宽高或屏宽为 0 时返回 0。 */
    val displayHeight: Float
        get() {
            if (width != 0f && height != 0f) {
                val screenWidth: Int = DisplayUtils.screenWidth()
                if (screenWidth != 0) {
                    // Scales height to the screen width. Width 1280, height 720 and a 1080 px
                    // screen give 720 / 1280 × 1080 = 607.5, before the maxHeight cap.
                    var coverHeight = height / width * screenWidth
                    if (coverHeight > maxHeight) {
                        coverHeight = maxHeight
                    }
                    return coverHeight
                }
            }
            return 0F
        }

    companion object {
        /**
         * Computed once when the companion is first used, as 470 dp converted to pixels.
         */
        val maxHeight = DisplayUtils.dp(470F).toFloat()
    }

    init {
        kind = 2
        coverUrl = ""
        videoUrl = ""
        thumbUrl = ""
        autoPlay = true
    }
}
