/*
 * Holds phone login state. requestCode and login each queue a background task that reports back
 * through codeSent, loginSuccess and messageId.
 */
package app.login.phone

import framework.task.BackgroundTaskHelper
import e.n.c.cement.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData

class LoginViewModel : BaseViewModel() {

    val codeSent = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()
    val messageId = MutableLiveData<String>()

    fun requestCode(phoneNumber: String, countryCode: String) {
        // Both calls pass the same first argument 2 and this object's hashCode as the tag.
        BackgroundTaskHelper.execute(2, hashCode(), SendPhoneCodeTask(this, phoneNumber, countryCode))
    }

    fun login(code: String?, phoneNumber: String, countryCode: String) {
        BackgroundTaskHelper.execute(2, hashCode(), PhoneLoginTask(this, code, phoneNumber, countryCode))
    }

}
