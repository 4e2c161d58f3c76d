/*
 * Copies each emitted message id, null included, into the fragment's session token.
 */
package account.login.country

import androidx.lifecycle.Observer

internal class SessionTokenObserver(private val owner: VerificationCodeFragment) : Observer<String> {
	override fun onChanged(sessionToken: String?) {
		owner.sessionToken = sessionToken
	}
}
