/*
 * Returns AccountManager's current userId on each invoke; the !! throws NullPointerException when
 * it is null.
 */
package app.graphql

import app.account.AccountManager

object AccessTokenProvider : () -> String {
    override fun invoke(): String {
        return AccountManager.getInstance().userId!!
    }
}
