/*
 * Runs a phone login through a lazily built account repository, whose LoginCallback reports
 * failures into verifyResult and loginSuccess.
 */
package app.login.phone

import app.login.activate.ActivateResult
import app.login.api.LoginManager2 as AccountRepository
import e.n.c.cement.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData

class PhoneLoginViewModel : BaseViewModel() {

    private val accountRepository: AccountRepository by lazy(AccountRepositoryProvider)
    val verifyResult = MutableLiveData<ActivateResult>()
    val loginSuccess = MutableLiveData<Boolean>()

    /**
     * phone and extra default to empty strings, and remember to false, when left out.
     */
    fun login(auth_type: String, code: String, phone: String? = "", extra: String? = "", remember: Boolean = false) {
        accountRepository.login(auth_type, code, phone, extra, remember, LoginCallback(this, auth_type, code))
    }
}
