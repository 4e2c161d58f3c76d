// Stand-in for the vendor ijkplayer fork's media info (decoder names and metadata).
package tv.danmaku.ijk.media.momoplayer;

public class IjkMediaInfo {
    public String mVideoDecoder = "";
    public String mAudioDecoder = "";
    public IjkMediaMeta mMeta = new IjkMediaMeta();
}
