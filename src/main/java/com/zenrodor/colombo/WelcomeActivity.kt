/*
 * Acts as the launch screen. It logs an app_open analytics event and requests storage and internet
 * permissions. It then either routes at once or first loads a remote config, and sends the user to
 * the main screen or to the login flow. onCreate decides whether to continue at all, creates the
 * ConfigViewModel and gives PermissionHelper a start task and two denial handlers; permission
 * results come back through onRequestPermissionsResult. The public companion functions let those
 * helper objects reach private steps such as observeStartup, gotoNextPage and the two dialogs.
 */
package com.zenrodor.colombo

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.galravan.mdlog.MDLog
import com.galravan.photon.push.PhotonPushManager
import com.zenrodor.framework.domain.VersionConfig
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.core.kit.config.LogConfig
import app.remoteconfig.RemoteConfigManager
import prefs.user.UserPreferences
import app.ui2.BaseActivity
import app.log.ImLogger
import app.graphql.AppLifecycleTracker
import app.graphql.ConfigViewModel
import app.graphql.RecordAudioDeniedAction
import app.graphql.RecordAudioDeniedCallback
import app.graphql.UpgradeObserver
import app.graphql.WelcomeStartTask
import e.n.b.s.settings.SettingsViewModel
import lib.framework.kit.permission.PermissionHelper
import base.util.ToastUtils
import app.util.LogHelper
import sg.olaa.chat.R
import unnamed.VersionUpdateDialogListener
import unnamed.WelcomeDialogClickListener

class WelcomeActivity : BaseActivity() {
    /**
     * Public static bridges to private members. Each one forwards to a single method on the given
     * activity, so helper classes that hold the activity can drive the startup steps.
     */
    companion object {
        @JvmStatic
        public fun startObserveStartup(activity: WelcomeActivity) {
            activity.observeStartup()
        }

        @JvmStatic
        public fun startGotoNextPage(activity: WelcomeActivity) {
            activity.gotoNextPage()
        }

        /**
         * Calls viewModel.loadConfig directly. This throws UninitializedPropertyAccessException if
         * onCreate has not yet reached the branch that assigns viewModel.
         */
        @JvmStatic
        public fun startLoadConfig(activity: WelcomeActivity) {
            activity.viewModel.loadConfig()
        }

        @JvmStatic
        public fun startShowNetworkError(activity: WelcomeActivity) {
            activity.showNetworkErrorDialog()
        }

        @JvmStatic
        public fun startShowUpdateDialog(activity: WelcomeActivity, config: VersionConfig) {
            activity.showUpdateDialog(config)
        }
    }

    /**
     * Assigned only in onCreate's continue branch, so every use through observeStartup or
     * startLoadConfig depends on that branch having run.
     */
    private lateinit var viewModel: ConfigViewModel
    /**
     * Kept so that permission results, which arrive in a separate callback, reach the same helper
     * that made request 1001. It stays null when onCreate finished early.
     */
    private var permissionHelper: PermissionHelper? = null
    /**
     * When LogConfig.logEnabled is true, the config load is skipped and routing happens at once.
     * Otherwise UpgradeObserver is bound to this activity's lifecycle first and then the load is
     * started.
     */
    private fun observeStartup() {
        if (LogConfig.logEnabled) {
            this.gotoNextPage()
        } else {
            this.viewModel.getConfigLiveData().observe(
                this,
                UpgradeObserver(this)
            )
            this.viewModel.loadConfig()
        }
    }

    /**
     * Logs the push click from the launching intent. Logged-in users go to MainActivity and others
     * go to the login flow; both paths finish this screen so Back does not return to it.
     */
    private fun gotoNextPage() {
        PhotonPushManager.getInstance().logPushClick(this.intent)
        if (AccountManager.getInstance().isLoggedIn()) {
            // The default of 0 means a user with no stored time always passes the check below.
            var LastTimeUserSetting = UserPreferences.globalPrefs.getLong("lastTimeUserSetting", 0)
            // 6 * 60 * 60 * 1000 is 21,600,000 ms. Because of Math.abs, a stored time in the
            // future, for example after the clock was set back, also triggers a refresh once the
            // gap exceeds that amount.
            if (Math.abs(System.currentTimeMillis() - LastTimeUserSetting) > 6 * 60 * 60 * 1000) { // 超过6小时重新拉取UserSetting
                // The timestamp is written before the load starts, so another pass within the
                // window skips the load even if this one fails.
                UserPreferences.putGlobalLong("lastTimeUserSetting", System.currentTimeMillis())
                SettingsViewModel().loadUserSetting()
            }

            val intent = Intent(this, MainActivity::class.java)

            // Launch extras, such as gotoAction and gotoParams from a push, are copied so
            // MainActivity sees the same payload.
            val extras = getIntent().getExtras()

            if (extras != null) {
                intent.putExtras(extras)
            }
            startActivity(intent)
            finish()
        } else {
            AccountManager.getInstance().navigateToLogin(this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // hasGotoAction becomes true only when gotoAction and gotoParams are both non-empty
        // strings. Any exception while reading the extras leaves it false.
        val isit = this.intent
        var hasGotoAction = false
        if (isit != null) {
            try {
                val bundle = isit.getExtras()
                if (bundle != null) {
                    val gotoAction = bundle.getString("gotoAction")
                    val gotoParams = bundle.getString("gotoParams")
                    if (!gotoAction.isNullOrEmpty() && !gotoParams.isNullOrEmpty()) {
                        hasGotoAction = true
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }

        // With logEnabled set and no goto pair, the screen closes without logging an event or
        // requesting permissions.
        if (!hasGotoAction && LogConfig.logEnabled) {
            this.finish()
        } else {
            var remoteConfigManager: RemoteConfigManager? = null

            remoteConfigManager = RemoteConfigManager.instance
            remoteConfigManager!!.initRemoteConfig(this)
            // platform log
            val params = android.os.Bundle()
            // Compares now with the application's startTime. For example, 1,200 ms after start
            // gives "new" and 5,000 ms gives "restart".
            if (Math.abs(System.currentTimeMillis() - (application as ColomboApplication).startTime) < 3000) {
                params.putString("open_type", "new")
            } else {
                params.putString("open_type", "restart")
            }
            // Defaults to "user" and is overwritten with "push" below when a gotoAction extra
            // exists.
            params.putString("open_source", "user")
            if (intent != null) {
                try {
                    // Reading an extra forces the intent's extras to be unpacked. If that throws,
                    // the screen logs the event and finishes instead of continuing startup.
                    intent.getStringExtra("test")
                } catch (e: java.lang.Exception) {
                    try {
                        ImLogger.logd("common",
                            "",
                            "",
                            0,
                            android.os.Process.myPid(),
                            Thread.currentThread().getId(),
                            Looper.getMainLooper().getThread().getId(),
                            "finish()"
                        )
                    } catch (exception: java.lang.Exception) {
                        // If the logging call itself fails, the failure is only reported through
                        // LogHelper, so finish still runs.
                        val message = java.lang.StringBuilder()
                        message.append("logd:")
                        LogHelper.log(exception, message)
                    }
                    finish()
                    return
                }
                val gotoAction = intent.getStringExtra("gotoAction")
                val gotoType = intent.getStringExtra("gotoType")
                // Written into this activity's own intent, which gotoNextPage later copies into
                // MainActivity's extras.
                intent.putExtra("isColdStart", !LogConfig.logEnabled)

                if (!TextUtils.isEmpty(gotoAction)) {
                    params.putString("open_source", "push")
                    params.putString("push_type", gotoType)
                    params.putString("open_detail", gotoAction)
                }
            }
            AppLifecycleTracker.appRestarted = true
            MDLog.e("FirebaseLog", "event:app_open params: $params", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("app_open", params)

            viewModel = ConfigViewModel()
            // Requested with code 1001, the same code onRequestPermissionsResult checks before
            // forwarding.
            val needPermission = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET
            )
            val permissionHelper = PermissionHelper(this, needPermission)
            // onCreate returns right after the request, so startup continues only through these
            // three handlers that PermissionHelper holds.
            permissionHelper.startTask = WelcomeStartTask(this)
            permissionHelper.deniedCallback = RecordAudioDeniedCallback(this)
            permissionHelper.deniedAction = RecordAudioDeniedAction(this)
            permissionHelper.request(1001)
            this.permissionHelper = permissionHelper
        }
    }


    /**
     * A modal retry prompt with both setCancelable(false) and setCanceledOnTouchOutside(false), so
     * it closes only through its buttons. The cancel listener gets index 0 and the retry listener
     * gets index 1.
     */
    private fun showNetworkErrorDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.word_tip)
        builder.setMessage(R.string.tip_neterror)
        builder.setNegativeButton(R.string.word_cancel, WelcomeDialogClickListener(0, this))
        builder.setPositiveButton(R.string.word_retry, WelcomeDialogClickListener(1, this))
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        this.showDialog(dialog)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes go only to the superclass. A null helper, as after an early finish,
        // is ignored.
        if ( 1001 == requestCode ) {
            val permissionHelper = this.permissionHelper
            if (permissionHelper != null) {
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Fires an ACTION_VIEW intent pinned to the Play Store package. If no activity handles it,
     * startActivity throws and a short toast is shown instead.
     */
    fun openMarket(packageName: String) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=sg.olaa.chat"))
            intent.setPackage("com.android.vending")
            this.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show("您没有安装应用市场", Toast.LENGTH_SHORT, false)
        }
    }

    /**
     * Uses the same non-cancelable pattern as the network dialog. The message is the config's
     * updateTip, and both listeners carry the config, with index 0 for cancel and 1 for confirm.
     */
    private fun showUpdateDialog(config: VersionConfig) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.word_tip)
        val updateTip = config.updateTip
        builder.setMessage(updateTip)
        builder.setNegativeButton(R.string.word_cancel, VersionUpdateDialogListener(0, this, config))
        builder.setPositiveButton(R.string.word_sure, VersionUpdateDialogListener(1, this, config))
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        this.showDialog(dialog)
    }
}
