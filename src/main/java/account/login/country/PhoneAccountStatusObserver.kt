/*
 * Watches activation results for the verification fragment; only error code 20008 opens its
 * delete-account dialog with the result's auth type and code.
 */
package account.login.country

import androidx.lifecycle.Observer
import app.login.activate.ActivateResult

internal class PhoneAccountStatusObserver(private val fragment: VerificationCodeFragment) : Observer<ActivateResult> {
	override fun onChanged(result: ActivateResult) {
		if (result.errorCode == 20008) {
			fragment.showDeleteAccountDialog(result.authType, result.code)
		}
	}
}
