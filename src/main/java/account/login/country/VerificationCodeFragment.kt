/*
 * Screen where the user enters the SMS code sent to a phone number passed in the arguments.
 * initViews binds the views, takes two view models, attaches observers, requests a code and starts
 * the resend countdown. Submitting a six-digit code logs an analytics click and calls the SMS
 * login with the session token and the joined number. The resend button asks the other view model
 * again. An observer on the message id keeps the session token current, and error 20008 leads to a
 * delete-account dialog whose confirm retries the login.
 */
package account.login.country

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.account.R
import app.analytics.AnalyticsTracker
import app.login.phone.LoginViewModel
import app.login.phone.PhoneLoginViewModel
import app.ui.dialog.CommonDialog
import app.ui2.BaseLazyFragment
import core.framework.util.DeviceIdProvider
import common.util.DisplayUtils
import app.util.LogHelper
import app.media.util.MediaUtils
import base.util.ToastUtils
import com.zenrodor.account.login.view.CellPhoneLoginActivity
import unnamed.BooleanStateObserver
import unnamed.ViewUtils

class VerificationCodeFragment : BaseLazyFragment(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(): VerificationCodeFragment {
            return VerificationCodeFragment()
        }
    }

    private var completeLayout: FrameLayout? = null;
    private var codeInput: EditText? = null;
    private var backButton: TextView? = null;
    private var resendView: TextView? = null;
    private var resendTimer: ResendCountDownTimer? = null;
    private var phoneViewModel: LoginViewModel? = null;
    internal var loginViewModel: PhoneLoginViewModel? = null;
    /**
     * Both parts of the number are read from the arguments in initViews and joined without a
     * separator, e.g. "44" and "7000" give "447000".
     */
    internal var areaCode: String? = null;
    internal var phoneNumber: String? = null;
    /**
     * Set by SessionTokenObserver from the message id and sent with both the code login and the
     * resend request; it stays null until a value arrives.
     */
    internal var sessionToken: String? = null;

    fun startCountDown() {
        // 60999 ms with 1 s ticks, so the first tick shows 60999 / 1000 = 60 and the label starts
        // at 60 rather than 61.
        resendTimer = ResendCountDownTimer(61 * 1000 - 1, 1000)
        resendTimer!!.start()
    }

    /**
     * Cancels any running countdown and restores the resend label, color and enabled state, the
     * same ones onFinish sets.
     */
    fun resetResendButton() {
        resendTimer?.let {
            it.cancel()
        }
        resendView?.setEnabled(true)
        resendView?.setText(R.string.login_user_resend_virify_code)
        resendView?.setTextColor(DisplayUtils.getColor(R.color.tv_resend_virify_code))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_input_verification_code;
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_complete -> {
                // A tap within 1000 ms of the previous one is dropped, so a single press cannot
                // submit the code twice.
                if (MediaUtils.isFastDoubleClick(completeLayout, 1000)) return
                val code = codeInput?.text.toString().trim()
                // An empty input and any length other than six each get their own toast; only a
                // six-character code goes on.
                if (code.isEmpty()) {
                    ToastUtils.show(
                            DisplayUtils.getString(R.string.login_user_virify_code),
                            Toast.LENGTH_SHORT,
                            false
                    )
                } else if (code.length != 6) {
                    ToastUtils.show(
                            DisplayUtils.getString(R.string.login_pin_length_error),
                            Toast.LENGTH_SHORT,
                            false
                    )
                } else {
                    val params = LogHelper.buildBundle("page", "login.phone", "action", "phone.codenext");
                    params.putString("device_code", DeviceIdProvider.getDeviceId());
                    val builderString = StringBuilder();
                    builderString.append("event:").append("click").append(" params: ");
                    LogHelper.logEvent(builderString, params, "FirebaseLog", null);
                    AnalyticsTracker.analytics?.logEvent("click", params)
                    // Without both parts of the number the tap ends after the click is logged, so
                    // no login is sent.
                    if (areaCode.isNullOrEmpty() || phoneNumber.isNullOrEmpty()) return
                    loginViewModel?.login(LoginType.smsType, code, sessionToken, areaCode + phoneNumber)
                }
            }
            R.id.tv_back -> {
                fragmentManager?.popBackStack()
            }
            R.id.tv_reacquire -> {
                // Resend needs both parts of the number. The request goes through phoneViewModel,
                // not the login view model, and this handler does not restart the countdown.
                if (phoneNumber.isNullOrEmpty() || areaCode.isNullOrEmpty()) return

                val params = LogHelper.buildBundle("page", "login.phone", "action", "phone.nocode");
                params.putString("device_code", DeviceIdProvider.getDeviceId());
                val builderString = StringBuilder();
                builderString.append("event:").append("click").append(" params: ");
                LogHelper.logEvent(builderString, params, "FirebaseLog", null);

                AnalyticsTracker.analytics?.logEvent("click", params)

                phoneViewModel?.login(sessionToken, phoneNumber!!, areaCode!!)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the timer so it no longer updates the resend view once the view is gone.
        resetResendButton();
    }

    override fun loadData() {}

    override fun initViews(view: View) {
        completeLayout = this.view?.findViewById(R.id.fl_complete);
        codeInput = this.view?.findViewById(R.id.et_code);
        backButton = this.view?.findViewById(R.id.tv_back);
        resendView = this.view?.findViewById(R.id.tv_reacquire);

        codeInput?.setFocusable(true)
        codeInput?.setFocusableInTouchMode(true)
        codeInput?.requestFocus()

        // The host activity is cast to CellPhoneLoginActivity and set to indicator page 1.
        val activity = (getActivity() as CellPhoneLoginActivity)
        activity.setIndicatorPage(1)

        if (getActivity() != null) {
            // Observers bound to viewLifecycleOwner are removed by LiveData when the fragment's
            // view is destroyed.
            loginViewModel = ViewUtils.getViewModelProvider(this)
                    .get(PhoneLoginViewModel::class.java);
            phoneViewModel = ViewUtils.getViewModelProvider(this)
                    .get(LoginViewModel::class.java);
            loginViewModel?.let {
                it.verifyResult?.observe(viewLifecycleOwner, PhoneAccountStatusObserver(this))
                it.loginSuccess?.observe(viewLifecycleOwner, FinishOnTrueObserver(this))
            }
        }

        completeLayout?.setOnClickListener(this);
        backButton?.setOnClickListener(this);
        resendView?.setOnClickListener(this);

        phoneViewModel?.let {
            // The resend view model's login-success and code-sent values go to
            // BooleanStateObserver with 0 and 1; its message id becomes the session token.
            it.loginSuccess?.observe(viewLifecycleOwner, BooleanStateObserver(0, this));
            it.codeSent?.observe(viewLifecycleOwner, BooleanStateObserver(1, this));
            it.messageId?.observe(viewLifecycleOwner, SessionTokenObserver(this));
        }

        phoneNumber = arguments?.getString("phone_number");
        areaCode = arguments?.getString("areaCode");

        // Reads the keys "phone_number" and "areaCode". A code is requested only when both exist,
        // but the countdown below starts in every case.
        if (phoneNumber != null && areaCode != null) {
            phoneViewModel?.requestCode(phoneNumber!!, areaCode!!)
        }
        startCountDown();
    }

    /**
     * Called from PhoneAccountStatusObserver. It returns early when there is no activity, because
     * requireActivity would throw in that case.
     */
    internal fun showDeleteAccountDialog(authType: String?, code: String?) {
        if (activity == null) {
            return
        }
        val dialog = CommonDialog.newInstance()
        dialog.setContentText(DisplayUtils.getString(R.string.login_account_delete))
        dialog.setCancelText(DisplayUtils.getString(R.string.word_cancel))
        dialog.setConfirmText(DisplayUtils.getString(R.string.login_account_active))
        val listener = ActivateAccountCallback(this, authType, code)
        dialog.setConfirmListener(listener)
        // Touching outside does not close the dialog, so the user must choose cancel or activate.
        dialog.setCancelOnTouchOutsideFlag(false)
        dialog.cancelOnTouchOutside = false
        dialog.showSafely(requireActivity().supportFragmentManager, "")
    }

    internal inner class ResendCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            resendView?.isEnabled = true
            resendView?.setText(R.string.login_user_resend_virify_code)
            resendView?.setTextColor(DisplayUtils.getColor(R.color.tv_resend_virify_code))
        }

        override fun onTick(millisUntilFinished: Long) {
            resendView?.isEnabled = false
            // Shows the whole seconds left, e.g. 42300 ms reads "42", and keeps the button
            // disabled until onFinish.
            resendView?.setText((millisUntilFinished / 1000).toString() + "")
            resendView?.setTextColor(DisplayUtils.getColor(R.color.font_black6))
        }
    }
}
