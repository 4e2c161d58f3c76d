/*
 * Builds the login screen with phone and Facebook sign-in and links to the agreement, privacy and
 * help pages. loadData creates a CallbackManager and registers a Facebook callback on it.
 * dispatchFragmentResult hands every activity result to that manager and also handles Firebase UI
 * phone results returned under request code 99. Remote login switches in LogConfig decide which
 * buttons are visible and which phone flow starts. initViews wires the clicks, posts height
 * measurers that share IntRef holders with an ImageSizeAdjuster, and observes the phone view
 * model's verifyResult.
 */
package account.login.country

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.main.account.R
import app.login.phone.PhoneLoginViewModel
import app.ui2.BaseActivity
import app.ui2.BaseLazyFragment
import core.app.common.config.AppConfig
import app.core.kit.config.LogConfig
import app.log2.AppLog
import e.n.c.network.GraphqlResponseParser
import app.analytics.AnalyticsTracker
import app.analytics.EventReportAction
import app.ui.dialog.CommonDialog
import app.media.util.MediaUtils
import base.util.ToastUtils
import com.galravan.mdlog.MDLog
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.zenrodor.account.login.view.CellPhoneLoginActivity
import com.zenrodor.framework.webview.BaseWebviewActivity
import common.ui.UIUtils
import kotlin.jvm.internal.Ref
import unnamed.ViewHeightUpdater
import unnamed.ViewUtils

class LoginFragment : BaseLazyFragment(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }

        /**
         * Does nothing when the fragment has no activity. Confirming passes the phone number and
         * country code to ConfirmLoginCallback. Both outside-touch flags are false, so tapping
         * outside does not dismiss the dialog.
         */
        @JvmStatic
        fun showAccountDeleteDialog(fragment: LoginFragment, phoneNumber: String, countryCode: String) {
            fragment.activity?.let { fragmentActivity ->
                var dialog = CommonDialog.newInstance()
                dialog.contentText = UIUtils.getString(R.string.login_account_delete)
                dialog.cancelText = UIUtils.getString(R.string.word_cancel)
                dialog.confirmText = UIUtils.getString(R.string.login_account_active)
                dialog.confirmListener = ConfirmLoginCallback(fragment, phoneNumber, countryCode)
                dialog.cancelOnTouchOutsideFlag = false
                dialog.cancelOnTouchOutside = false
                dialog.showSafely(fragmentActivity.supportFragmentManager, "")
            }
        }
    }

    /**
     * Kept as a field because both the double-click check in onClick and the visibility switch in
     * initViews use it.
     */
    private var facebookLoginButton: LinearLayout? = null
    /**
     * Null until loadData runs. While it is null, the safe call in dispatchFragmentResult drops
     * Facebook results.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Assigned in initViews only when the fragment is attached to an activity, so callers must
     * allow for null.
     */
    var loginViewModel: PhoneLoginViewModel? = null
    /**
     * Fetched lazily on the first login click and reused after that.
     */
    private var statsViewModel: EventReportAction? = null
    /**
     * Request code for the Firebase UI intent; dispatchFragmentResult matches results against it.
     */
    private val authRequestCode = 99
    private var cache: HashMap<Int, View>? = null

    override fun getLayoutId(): Int {
        return R.layout.login_fragment
    }

    /**
     * Must run before any Facebook login starts, because the login result only reaches
     * FacebookLoginCallback through this manager.
     */
    override fun loadData() {
        AppLog.getInstance().append("进入了登录页")
        // Register the Facebook login callback
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
    }

    /**
     * A null view is ignored; otherwise the branch is chosen by the clicked view's id.
     */
    override fun onClick(v: View?) {
        v?.let {
            val id = it.id
            when {
                // 手机号登录 (cellphone)
                id == R.id.ll_phone_login -> {
                    AppLog.getInstance().append("点击了手机号登录")
                    val params = Bundle()
                    params.putString("method", "mobile")
                    MDLog.e("FirebaseLog", "event:login_button params: $params")
                    AnalyticsTracker.analytics?.logEvent("login_button", params)

                    // 1: Firebase UI sign-in, 2: CellPhoneLoginActivity
                    var cellphoneSwitch = 2
                    // With no config the value stays 2. Any value other than 1 or 2 starts no
                    // flow, but the click is still tracked below.
                    LogConfig.config?.loginSwitch?.phoneSwitch?.let { cellphoneSwitch = it }
                    AppLog.getInstance().append("手机号登录方式为：$cellphoneSwitch")
                    if (cellphoneSwitch == 1) {
                        val providers = arrayListOf(AuthUI.IdpConfig.PhoneBuilder().build())
                        // The result comes back through dispatchFragmentResult under
                        // authRequestCode.
                        startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder()
                                .setAvailableProviders(providers)
                                .build(), authRequestCode)
                    } else if (cellphoneSwitch == 2) {
                        val intent = Intent(activity, CellPhoneLoginActivity::class.java)
                        // Started without a request code, so its outcome never reaches
                        // dispatchFragmentResult.
                        startActivity(intent)
                    }

                    trackLoginClick()
                }
                // Facebook 登录
                id == R.id.ll_fb_login -> {
                    // 防抖，防止反复点击
                    if (MediaUtils.isFastDoubleClick(facebookLoginButton, 100)) {
                        // Leaves only the let block, which skips the analytics event and the login
                        // call.
                        return@let
                    }

                    AppLog.getInstance().append("点击了facebook登录")
                    val params = Bundle()
                    params.putString("method", "facebook")
                    MDLog.e("FirebaseLog", "event:login_button params: $params")
                    AnalyticsTracker.analytics?.logEvent("login_button", params)

                    // Log out of an existing Facebook session before asking for permissions again
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                    }
                    // The outcome arrives through callbackManager and FacebookLoginCallback, not
                    // through the branch below.
                    LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "user_birthday", "user_gender", "user_hometown", "user_location"))

                    trackLoginClick()
                }
                id == R.id.tv_user_agreement -> {
                   activity?.let { activity ->
                       BaseWebviewActivity.startWebview(activity, "${GraphqlResponseParser.baseUrl}/app/agreement")
                   }
                }
                id == R.id.tv_privacy_policy -> {
                    activity?.let { activity ->
                        BaseWebviewActivity.startWebview(activity, "${GraphqlResponseParser.baseUrl}/app/privacy")
                    }
                }
                id == R.id.tv_trouble -> {
                    // 500ms 内重复点击同一控件时忽略
                    val viewId = R.id.tv_trouble
                    // Example: a tap at t=1000 stores that time and this id. A second tap at 1300
                    // is ignored and leaves the stored time unchanged, so a tap at 1600 passes. A
                    // tap on any view that writes MediaUtils.lastClickViewId also resets the
                    // check.
                    val now = System.currentTimeMillis()
                    var isFastClick = false
                    if (Math.abs(now - MediaUtils.lastClickTime) < 500L && viewId == MediaUtils.lastClickViewId) {
                        isFastClick = true
                    } else {
                        MediaUtils.lastClickTime = now
                        MediaUtils.lastClickViewId = viewId
                    }
                    if (isFastClick) {
                        return@let
                    }
                    // Uses startWebView rather than BaseWebviewActivity directly, so the feedback
                    // page also receives device info and a help-centre title.
                    activity?.let { activity ->
                        startWebView(activity, "${GraphqlResponseParser.baseUrl}/app/feedback")
                        val featuredBundle = Bundle()
                        featuredBundle.putString("page", "register.login")
                        featuredBundle.putString("action", "login.trouble")
                        MDLog.e("FirebaseLog", "event:click params: $featuredBundle")
                        AnalyticsTracker.analytics?.logEvent("click", featuredBundle)
                    }
                }
            }
        }
    }

    private fun trackLoginClick() {
        // 用户点击登录,追踪用户登录旅程
        if (statsViewModel == null) {
            // The view model is taken from ViewUtils' provider once; later clicks reuse it.
            statsViewModel = ViewUtils.getViewModelProvider(this).get(EventReportAction::class.java)
        }
        statsViewModel?.report("LOGIN_CLK", null)
    }

    /**
     * Device info is the user agent followed by the AppLog buffer text. If building it throws, the
     * page still opens with an empty string.
     */
    private fun startWebView(context: Context, url: String) {
        val helpCentreTitle = UIUtils.getString(R.string.word_help_centre)
        val appLog = AppLog.getInstance()
        var deviceInfo = ""
        try {
            MDLog.d("Login_Log", appLog.getUserAgent() + appLog.buffer.toString())
            deviceInfo = AppConfig.getUserAgent() + appLog.buffer.toString()
        } catch (e: java.lang.Exception) {
            // device info stays empty
        }
        BaseWebviewActivity.startWebview(context, url, helpCentreTitle, deviceInfo)
    }

    override fun initViews(view: View?) {
        // Phone Login
        val phoneLogin = view?.findViewById<LinearLayout>(R.id.ll_phone_login)
        phoneLogin?.setOnClickListener(this)

        // cellphone_login_facebook_login_btn
        facebookLoginButton = view?.findViewById(R.id.ll_fb_login)
        facebookLoginButton?.setOnClickListener(this)

        // agreement
        val agreement = view?.findViewById<TextView>(R.id.tv_user_agreement)
        agreement?.setOnClickListener(this)
        val policy = view?.findViewById<TextView>(R.id.tv_privacy_policy)
        policy?.setOnClickListener(this)

        // help centre
        view?.findViewById<TextView>(R.id.tv_trouble)?.setOnClickListener(this)

        val tvMeet = view?.findViewById<TextView>(R.id.tv_meet)
        // Each holder starts at 0 and is handed, with an index, to a ViewHeightUpdater posted to
        // its view.
        var meetHeight = Ref.IntRef()
        meetHeight.element = 0
        tvMeet?.post(ViewHeightUpdater(0, meetHeight, tvMeet))

        val titleImage = view?.findViewById<ImageView>(R.id.iv_title)

        var titleHeight = Ref.IntRef()
        titleHeight.element = 0
        titleImage?.post(ViewHeightUpdater(1, titleHeight, titleImage))

        val logoImage = view?.findViewById<ImageView>(R.id.iv_logo)

        var logoHeight = Ref.IntRef()
        logoHeight.element = 0
        logoImage?.post(ViewHeightUpdater(2, logoHeight, logoImage))

        val loginLayout = view?.findViewById<LinearLayout>(R.id.ll_login)
        // Posted after the three measuring tasks and given the same holders and the logo view.
        loginLayout?.post(ImageSizeAdjuster(loginLayout, meetHeight, titleHeight, logoHeight, logoImage))

        if (activity != null) {
            loginViewModel = ViewUtils.getViewModelProvider(this).get(PhoneLoginViewModel::class.java)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
            loginViewModel?.verifyResult?.observe(viewLifecycleOwner, AccountStatusObserver(this))
        }

        // Only an explicit 0 hides the Facebook button; a missing config leaves it visible.
        val apiFb: Int? = LogConfig.config?.loginSwitch?.facebookSwitch
        // Defaults to 2, as in onClick, so the phone button shows when no config exists.
        var apiPhone: Int? = 2

        LogConfig.config?.loginSwitch?.phoneSwitch?.let {
            apiPhone = it
        }
        if ( apiFb == 0) {
            facebookLoginButton?.visibility = View.GONE
        }else{
            facebookLoginButton?.visibility = View.VISIBLE
        }
        if (apiPhone == 0) {
            phoneLogin?.visibility = View.GONE
        } else {
            phoneLogin?.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog is not cancelable. The positive button goes to FacebookPermissionClickListener,
     * and the dialog is shown only when the host activity is a BaseActivity.
     */
    fun showPermissionDeniedDialog() {
        val alertDialog = AlertDialog.Builder(activity)
                .setTitle(UIUtils.getString(R.string.word_tip))
                .setMessage(UIUtils.getString(R.string.facebook_login_permission_deny))
                .setPositiveButton(UIUtils.getString(R.string.word_sure), FacebookPermissionClickListener(this))
                .setNegativeButton(UIUtils.getString(R.string.word_cancel), NoOpDialogClickListener())
                .setCancelable(false)
                .create()
        (activity as? BaseActivity)?.showDialog(alertDialog)
    }

    /**
     * Results from other request codes reach only the Facebook callback manager.
     */
    override fun dispatchFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
       // Every result, whatever its request code, goes to the Facebook callback manager first.
       callbackManager?.onActivityResult(requestCode, resultCode, data)
        //处理手机登录和注册结果
        if (requestCode == authRequestCode) {
            // Records the raw result code before handling the outcome.
            AppLog.getInstance().append("firebase登录返回结果：resultCode=$resultCode")
            // result is null if cancelled (user closes activity or press back)
            val response: IdpResponse? = IdpResponse.fromResultIntent(data)

            //返回成功
            if (resultCode == Activity.RESULT_OK) {
                val user = FirebaseAuth.getInstance().currentUser
                if (user != null) {
                    // Passing true forces a fresh ID token; FirebaseLoginCallback receives the
                    // finished task.
                    user.getIdToken(true).addOnCompleteListener(FirebaseLoginCallback(this))

                }else{
                    // Covers a successful result that left no signed-in user.
                    ToastUtils.show(UIUtils.getString(R.string.cellphone_login_unknown_response_type), Toast.LENGTH_SHORT, false)
                }
            }else{
                AppLog.getInstance().append("firebase登录返回失败2；" + response?.error)
                //返回失败
                if (response == null){
                    //点击返回取消登录
                    ToastUtils.show(UIUtils.getString(R.string.cellphone_login_cancelled),
                            Toast.LENGTH_SHORT, false)
                } else if (response.error != null) {
                    // FirebaseUiErrors
                    val error = response.error!!
                    ToastUtils.show(error.message, Toast.LENGTH_SHORT, false)
                    // The reason joins code and message with a dash; for example, code 3 with
                    // message "x" gives "3-x".
                    reportLoginFailure("mobile", "${error.errorCode}-${error.message}")
                } else {
                    ToastUtils.show(UIUtils.getString(R.string.cellphone_login_unknown_response_type), Toast.LENGTH_SHORT, false)
                    // A non-OK result with no error object is logged with the reason "unknown".
                    reportLoginFailure("mobile", "unknown")
                }
            }
        }
    }

    /**
     * Logs a "login" analytics event with status "fail", the login method and the reason. It is
     * public so callbacks outside this class can report failures too.
     */
    fun reportLoginFailure(loginType: String, loginResult: String) {
        val params = Bundle()
        params.putString("method", loginType)
        params.putString("status", "fail")
        params.putString("reason", loginResult)
        MDLog.e("FirebaseLog", "event:login params: $params")
        AnalyticsTracker.analytics?.logEvent("login", params)
    }


    /**
     * Logs an "olaa_task" analytics event for page login.facebook with action inter.suc.
     */
    fun logOlaaTask() {
        val olaaTaskData = Bundle()
        olaaTaskData.putString("page", "login.facebook")
        olaaTaskData.putString("action", "inter.suc")
        MDLog.e("FirebaseLog", "event:olaa_task params: $olaaTaskData")
        AnalyticsTracker.analytics?.logEvent("olaa_task", olaaTaskData)
    }

    /**
     * Unregistering here releases the Facebook callback, which keeps a reference to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in loadData.
        callbackManager?.let { LoginManager.getInstance().unregisterCallback(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, while the fragment itself may survive.
        clearCache()
    }

    private fun clearCache() {
        cache?.clear()
    }
}
