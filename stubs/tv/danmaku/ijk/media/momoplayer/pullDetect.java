// Stand-in for the vendor ijkplayer fork's pull-detect record (stream open timings).
package tv.danmaku.ijk.media.momoplayer;

public class pullDetect {
    public long timestamp;
    public long firstPacketTime;
}
