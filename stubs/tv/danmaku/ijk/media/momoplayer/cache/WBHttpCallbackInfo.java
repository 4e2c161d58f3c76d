// Stand-in for the ijk player SDK's HTTP event record that its native cache library hands to
// WBCacheManager's callbacks (the library is absent, so none arrives).
package tv.danmaku.ijk.media.momoplayer.cache;

public class WBHttpCallbackInfo {
}
