// Stand-in for the vendor ijkplayer fork's stream metadata holder.
package tv.danmaku.ijk.media.momoplayer;

import android.os.Bundle;

public class IjkMediaMeta {
    public final Bundle values = new Bundle();
    public IjkStreamMeta mVideoStream = new IjkStreamMeta();
    public IjkStreamMeta mAudioStream = new IjkStreamMeta();
    public int isCached;

    public int getInt(String key) {
        return values.getInt(key);
    }

    public static class IjkStreamMeta {
        public long mBitrate;
        public int mWidth;
        public int mHeight;
    }
}
