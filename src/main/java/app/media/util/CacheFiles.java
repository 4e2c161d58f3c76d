package app.media.util;

import com.dorviria.proxy.ProxyPreload;

/**
 * Whether the preload proxy holds a cache file for the URL path.
 */
public final class CacheFiles {

    public static boolean exists(String path) {
        return path != null && ProxyPreload.getInstance().proxyCheckCacheExist(path) > 0;
    }
}
