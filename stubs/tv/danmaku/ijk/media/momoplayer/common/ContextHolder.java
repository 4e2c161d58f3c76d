// Stand-in for the ijk player SDK's context holder: the application context its native libraries
// are loaded through.
package tv.danmaku.ijk.media.momoplayer.common;

import android.content.Context;

public class ContextHolder {
    public static Context sContext;
}
