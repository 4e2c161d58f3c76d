// Stand-in for the vendor ijkplayer fork's "http detect range support" format option.
package tv.danmaku.ijk.media.momoplayer.option.format;

public enum AvFormatOption_HttpDetectRangeSupport {
    Enable, Disable
}
