/*
 * Dialog confirm action that calls the login fragment's view model login with the phone and
 * country code, two nulls and a true flag.
 */
package account.login.country

import app.ui.dialog.CommonDialog

class ConfirmLoginCallback(
        val loginFragment: LoginFragment,
        private val phone: String?,
        private val countryCode: String?
) : CommonDialog.ActionListener {
    override fun onAction() {
        loginFragment.loginViewModel?.login(phone!!, countryCode!!, null, null, true)
    }
}
