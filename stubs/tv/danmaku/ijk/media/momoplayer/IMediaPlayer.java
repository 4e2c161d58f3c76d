// Stand-in for the vendor ijkplayer fork's player interface (tv.danmaku.ijk.media.momoplayer), which no registry serves.
package tv.danmaku.ijk.media.momoplayer;

public interface IMediaPlayer {
    interface OnPreparedListener { void onPrepared(IMediaPlayer mp); }
    interface OnCompletionListener { void onCompletion(IMediaPlayer mp); }
    interface OnInfoListener { boolean onInfo(IMediaPlayer mp, int what, int extra); }
    interface OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra); }
    interface OnErrorListenerWithInfo extends OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra, String message); }
    interface OnBufferingUpdateListener { void onBufferingUpdate(IMediaPlayer mp, int percent); }
    interface OnSeekCompleteListener { void onSeekComplete(IMediaPlayer mp); }
    interface OnVideoSizeChangedListener { void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen); }
    interface OnVideoResolutionChangedListener { void onVideoResolutionChanged(IMediaPlayer mp, int width, int height); }
}
