/*
 * Confirm action of the delete-account dialog. When the fragment holds both an area code and a
 * phone number, it reruns the login with the given auth type and code, the session token, the
 * joined number and a true flag.
 */
package account.login.country

import app.ui.dialog.CommonDialog

internal class ActivateAccountCallback(private val fragment: VerificationCodeFragment, private val authType: String?, private val code: String?) : CommonDialog.ActionListener {
	override fun onAction() {
		if (!fragment.areaCode.isNullOrEmpty() && !fragment.phoneNumber.isNullOrEmpty()) {
			fragment.loginViewModel?.login(authType!!, code!!, fragment.sessionToken, fragment.areaCode + fragment.phoneNumber, true)
		}
	}
}
