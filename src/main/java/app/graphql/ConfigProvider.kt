/*
 * Supplies the header token, read fresh from AccountManager on every call.
 */
package app.graphql

import app.base.net.header.RequestHeaders
import app.account.AccountManager

object ConfigProvider : RequestHeaders.TokenSource {
    override fun getValue(): String {
        return AccountManager.instance.token
    }
}
