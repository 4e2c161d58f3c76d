package core.framework.media.config

import app.base.net.header.RequestHeaders

/**
 * Media cache settings: size limit, folder, and the header sources its downloads use.
 */
class CacheConfig {
    var maxCacheSize: Long = 0
    var cachePath: String? = null
    var configProvider: RequestHeaders.TokenSource? = null
    var deviceIdProvider: RequestHeaders.UserAgentSource? = null
}
