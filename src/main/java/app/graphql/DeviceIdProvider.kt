/*
 * Supplies the user agent header value, taken from AppUtils on each call.
 */
package app.graphql

import app.base.net.header.RequestHeaders
import app.core.kit.config.AppUtils

object DeviceIdProvider : RequestHeaders.UserAgentSource {
    override fun getValue(): String {
        return AppUtils.getUserAgent()
    }
}
