/*
 * Closes the verification fragment's activity once login success is reported as true; a false
 * value is ignored.
 */
package account.login.country

import androidx.lifecycle.Observer

internal class FinishOnTrueObserver(private val fragment: VerificationCodeFragment) : Observer<Boolean> {
	override fun onChanged(loginSuccess: Boolean) {
		if (loginSuccess) {
			fragment.activity?.finish()
		}
	}
}
