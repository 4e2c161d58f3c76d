package app.login.phone

import framework.task.BackgroundTaskHelper
import e.n.c.cement.viewmodel.BaseViewModel
import c.q.q

class LoginViewModel : BaseViewModel() {

    val codeSent = q<Boolean>()
    val loginSuccess = q<Boolean>()
    val messageId = q<String>()

    fun requestCode(phoneNumber: String, countryCode: String) {
        // Tasks are tagged with this instance's hashCode, so all tasks from one view model share a
        // tag.
        BackgroundTaskHelper.execute(2, hashCode(), SendPhoneCodeTask(this, phoneNumber, countryCode))
    }

    fun login(code: String?, phoneNumber: String, countryCode: String) {
        BackgroundTaskHelper.execute(2, hashCode(), PhoneLoginTask(this, code, phoneNumber, countryCode))
    }

}
