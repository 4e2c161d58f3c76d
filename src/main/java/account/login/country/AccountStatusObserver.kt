/*
 * Watches activation results; only error code 20008 makes the login fragment show its
 * account-delete dialog, passing along the result's auth type and code.
 */
package account.login.country

import androidx.lifecycle.Observer
import app.login.activate.ActivateResult

class AccountStatusObserver(val loginFragment: LoginFragment) : Observer<ActivateResult> {
    override fun onChanged(resultMap: ActivateResult) {
        if (resultMap.errorCode == 20008) {
            LoginFragment.showAccountDeleteDialog(loginFragment, resultMap.authType, resultMap.code)
        }
    }
}
