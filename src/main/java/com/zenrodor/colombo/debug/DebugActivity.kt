/*
 * Builds a developer screen that shows account, environment and version details and connects its
 * buttons to test actions. Most buttons get their own listener object, built with this activity
 * where it needs one. The city, A/B-test and privilege buttons use this activity as their
 * listener, so onClick handles them by branching on the view id. Simulated location goes through
 * the companion setSimulatedLocation, which updates LocationHelper and saves the pair under the
 * global "simulateLocation" preference. onCreate ends by writing two version-upgrade lines through
 * ImLogger.
 */
package com.zenrodor.colombo.debug

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import c.A.N
import com.google.firebase.iid.FirebaseInstanceId
import com.zenrodor.colombo.WelcomeActivity
import com.zenrodor.framework.location.MapsActivityCurrentPlace
import com.zenrodor.framework.ui.DrawLineTextView
import com.zenrodor.view.OlaaTextView
import app.res.PayManager
import app.debug.actions.DebugFlags
import app.debug.actions.CopyUserIdClickListener
import app.debug.actions.CopyTokenClickListener
import app.debug.actions.ClearLinkClickListener
import app.debug.actions.OpenUrlClickListener
import app.debug.actions.MockLocationClickListener
import app.debug.actions.DeleteImClickListener
import app.debug.actions.DemoWebClickListener
import app.debug.actions.CrashTestClickListener
import app.debug.actions.DebugLogClickListener
import app.debug.actions.RequestProgressCallback
import app.debug.actions.FeedbackClickListener
import app.debug.actions.MaskClickListener
import app.debug.actions.AppApkClickListener
import app.debug.actions.ShowUidClickListener
import app.debug.actions.NetEnvClickListener
import app.debug.actions.HttpErrorListClickListener
import app.debug.actions.AbTestTokenCallback
import e.n.b.f.privilege.PrivilegeManager
import app.vallaria.VallaRiaScene
import app.vallaria.VallaRiaManager
import app.data.model.ChatEntrySource as ProductType
import app.data.model.MatchType
import app.exit.ProcessState
import app.ui.list.AppVersionManager
import app.ui2.BaseActivity
import app.util.LogHelper
import app.core.kit.config.AppUtils
import app.core.kit.config.LogConfig
import prefs.user.UserPreferences
import app.log.ImLogger
import app.logging.ImLogSink as LogWriter
import core.app.logging.console.LogcatImLogger as ConsoleLogWriter
import app.filelog.FileLogWriter
import app.remoteconfig.RemoteConfigManager
import app.account.AccountManager
import app.net.download.Downloader
import app.location.LocationHelper
import app.context.AppContextHolder
import base.util.ToastUtils
import sg.olaa.chat.R
import java.io.File
import java.util.ArrayList

class DebugActivity : BaseActivity(), View.OnClickListener {
    var counter: Int = 0
    /**
     * Starts empty. The abtest_token branch of onClick reads it and returns early while it is null
     * or empty, so no empty clip is ever copied.
     */
    var abTestToken: String? = ""

    /**
     * The lint suppression covers the literal and concatenated strings that onCreate assigns
     * straight to text views.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)

        findViewById<DrawLineTextView>(R.id.versionName)!!.text = "v1.7.3 (code:175)"
        // The suffix tells the tester the label is clickable; the copy itself is done by the
        // listener attached further down.
        findViewById<DrawLineTextView>(R.id.userId)!!.text =
                "${AccountManager.getInstance().userId} （点击可复制）"
        findViewById<DrawLineTextView>(R.id.token)!!.text = "token:（点击可复制）"

        // Three lines are built in one string: the environment name from NetEnvSettingActivity, a
        // fixed test-package flag, and the value of AppUtils.isInitialized.
        findViewById<DrawLineTextView>(R.id.env_info)!!.text = "当前网络环境:${NetEnvSettingActivity.environmentName}\n" +
                "是否为测试包:false\n" +
                "是否为debug模式:${AppUtils.isInitialized}"
        // The instance id arrives asynchronously. Only a success listener is attached, and it
        // receives this activity, so nothing on this screen reacts to a failed fetch.
        FirebaseInstanceId.getInstance()
                .instanceId
                .addOnSuccessListener(AbTestTokenCallback(this))

        // Both labels show the same string resource: this one is resolved through the activity's
        // getString, and the next one through N.d.
        findViewById<OlaaTextView>(R.id.context_language)!!.text = getString(R.string.word_aboutUs)
        findViewById<OlaaTextView>(R.id.application_language)!!.text =
                N.d(R.string.word_aboutUs)

        findViewById<DrawLineTextView>(R.id.userId)!!.setOnClickListener(CopyUserIdClickListener)
        findViewById<DrawLineTextView>(R.id.token)!!.setOnClickListener(CopyTokenClickListener)
        findViewById<Button>(R.id.clear)!!.setOnClickListener(ClearLinkClickListener(this))
        findViewById<Button>(R.id.request)!!.setOnClickListener(OpenUrlClickListener(this))

        findViewById<Button>(R.id.locationSure)!!.setOnClickListener(MockLocationClickListener(this))

        findViewById<Button>(R.id.clear_im)!!.setOnClickListener(DeleteImClickListener(this))

        findViewById<Button>(R.id.js_bridge)!!.setOnClickListener(DemoWebClickListener(this))

        findViewById<Button>(R.id.java_crash)!!.setOnClickListener(CrashTestClickListener)

        findViewById<Button>(R.id.app_log)!!.setOnClickListener(DebugLogClickListener(this))

        findViewById<Button>(R.id.app_feedback)!!.setOnClickListener(FeedbackClickListener(this))

        // These buttons have no separate listener object, so their behaviour lives entirely in the
        // matching when branches of onClick.
        findViewById<Button>(R.id.btn_Bangkok)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_Jakarta)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_Manila)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_HoChiMinh)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_Kuala_Lumpur)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_clear)!!.setOnClickListener(this)

        findViewById<Button>(R.id.btn_immediately)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_online)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_Singapore)!!.setOnClickListener(this)

        // The privilege rows are shown and wired only when processCount is 2 or 3. Otherwise the
        // rows are hidden and their buttons get no listener, so their onClick branches are never
        // triggered from this screen.
        if (ProcessState.processCount == 2 || ProcessState.processCount == 3) {
            findViewById<LinearLayout>(R.id.ll_deletePrivilege)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_expirePrivilege)!!.visibility = View.VISIBLE
            findViewById<Button>(R.id.expirePrivilege_vip)!!.setOnClickListener(this)
            findViewById<Button>(R.id.expirePrivilege_visitor)!!.setOnClickListener(this)
            findViewById<Button>(R.id.expirePrivilege_sayhi)!!.setOnClickListener(this)
            findViewById<Button>(R.id.expirePrivilege_vallaria)!!.setOnClickListener(this)
            findViewById<Button>(R.id.deletePrivilege_vip)!!.setOnClickListener(this)
            findViewById<Button>(R.id.deletePrivilege_visitor)!!.setOnClickListener(this)
            findViewById<Button>(R.id.deletePrivilege_sayhi)!!.setOnClickListener(this)
            findViewById<Button>(R.id.deletePrivilege_flash_chat)!!.setOnClickListener(this)
        } else {
            findViewById<LinearLayout>(R.id.ll_deletePrivilege)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_expirePrivilege)!!.visibility = View.GONE
        }

        findViewById<OlaaTextView>(R.id.mask_view)!!.setOnClickListener(MaskClickListener(this))

        // Inside apply, this refers to the Button, so the qualified this@DebugActivity is needed
        // to pass the activity to the listener.
        findViewById<Button>(R.id.app_apk)!!.apply { setOnClickListener(AppApkClickListener(this@DebugActivity)) }

        findViewById<Button>(R.id.app_user_id)!!.setOnClickListener(ShowUidClickListener)


        findViewById<Button>(R.id.app_net)!!.setOnClickListener(NetEnvClickListener(this))

        findViewById<Button>(R.id.app_net_fail)!!.setOnClickListener(HttpErrorListClickListener(this))
        // Writes one line tagged "test" with the process id, the current thread id and the main
        // thread id. Any exception from ImLogger.write is caught and sent to LogHelper, so a
        // logging failure cannot abort onCreate.
        fun logSystemVersionUpgrade() {
            val isUpgrade = AppVersionManager.isSystemVersionUpgrade()
            val message = "是否是新版本第一次启动：$isUpgrade"
            try {
                ImLogger.write(
                    "test", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message
                )
            } catch (e: Exception) {
                LogHelper.logException(e, LogHelper.newBuilder("logi:"))
            }
        }

        // Runs on every onCreate, so a recreated activity logs the line again.
        logSystemVersionUpgrade()

        // Same as logSystemVersionUpgrade, but reports whether the user is on a new version for the first time.
        fun logUserVersionUpgrade() {

            val isUpgrade = AppVersionManager.isUserVersionUpgrade()
            val message = "用户是否是第一次使用新版本：$isUpgrade"
            try {
                ImLogger.write(
                    "test", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message
                )
            } catch (e: Exception) {
                LogHelper.logException(e, LogHelper.newBuilder("logi:"))
            }
        }

        logUserVersionUpgrade()

    }

    /**
     * The view may be null; a null id matches no branch, and any id without a branch is silently
     * ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_Bangkok -> {
                // Arguments go longitude first, then latitude, matching setSimulatedLocation. For
                // example, this call stores latitude 13.7245601 and longitude 100.4930264.
                setSimulatedLocation("100.4930264", "13.7245601")
                ToastUtils.show("曼谷设置成功", Toast.LENGTH_SHORT, false)
            }

            R.id.btn_Jakarta -> {
                setSimulatedLocation("106.8399550", "-6.2554250")
                ToastUtils.show("雅加达设置成功", Toast.LENGTH_SHORT, false)
            }

            R.id.btn_Manila -> {
                setSimulatedLocation("121.0452370", "14.6137580")
                ToastUtils.show("马尼拉设置成功", Toast.LENGTH_SHORT, false)
            }

            R.id.btn_HoChiMinh -> {
                setSimulatedLocation("106.655", "10.776")
                ToastUtils.show("胡志明设置成功", Toast.LENGTH_SHORT, false)
            }

            R.id.btn_Kuala_Lumpur -> {
                setSimulatedLocation("101.687", "3.13829")
                ToastUtils.show("吉隆坡设置成功", Toast.LENGTH_SHORT, false)
            }

            R.id.btn_Singapore -> {
                setSimulatedLocation("103.85", "1.2811")
                ToastUtils.show("新加坡设置成功", Toast.LENGTH_SHORT, false)
            }

            R.id.btn_clear -> {

                // Empty strings take the clearing path in setSimulatedLocation, which turns
                // simulation off and stores an empty preference.
                setSimulatedLocation("", "")
                ToastUtils.show("位置清空成功", Toast.LENGTH_SHORT, false)

            }

            // Sets the in-memory RemoteConfigManager flag and also saves "updateABTest" globally.
            // The toast asks for a restart before the change is relied on.
            R.id.btn_immediately -> {
                RemoteConfigManager.setAbTestEnabled(true)
                UserPreferences.putGlobalBoolean("updateABTest", true)
                ToastUtils.show("更新成功，请重启应用", Toast.LENGTH_SHORT, false)
            }

            // This mirrors btn_immediately with false in both places, so the two buttons switch
            // the same pair of settings.
            R.id.btn_online -> {
                RemoteConfigManager.setAbTestEnabled(false)
                UserPreferences.putGlobalBoolean("updateABTest", false)
                ToastUtils.show("更新成功，请重启应用", Toast.LENGTH_SHORT, false)
            }

            R.id.abtest_token -> {
                if (abTestToken.isNullOrEmpty()) {
                    return
                }
                // 获取剪切板管理者
                val cmb = AppContextHolder.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 设置内容到剪切板
                cmb.setPrimaryClip(ClipData.newPlainText("", abTestToken))
                ToastUtils.show("成功复制abTest token", Toast.LENGTH_SHORT, false)
            }

            R.id.openDebugLog -> {
                LogConfig.enableDebugLog()
                ToastUtils.show("已打开", Toast.LENGTH_SHORT, false)
            }

            // A console writer is always installed. A file writer is added only when the global
            // "write_log" boolean is true, and it defaults to false. setLoggers then gets the
            // whole list, and "app_log" is saved as "open".
            R.id.openLog -> {
                LogConfig.configureDebugLog()
                val writeLogSize =
                    UserPreferences.getGlobalBoolean("write_log", false)

                val writers = ArrayList<LogWriter>()
                writers.add(ConsoleLogWriter())
                if (writeLogSize) {
                    writers.add(FileLogWriter())
                }
                ImLogger.setLoggers(writers)
                UserPreferences.putGlobalString("app_log", "open")

            }

            R.id.openScreenShot -> {
                // The flag is set before the restart. WelcomeActivity is started with NEW_TASK and
                // CLEAR_TASK, which removes the current task's activities, including this one. The
                // toast says the ability is lost after a cold start.
                DebugFlags.loggingEnabled = true
                ToastUtils.show("截屏能力已打开，冷启动后失效", Toast.LENGTH_SHORT, false)
                val intent = Intent(this, WelcomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }

            // Each delete branch refreshes commodities through PayManager before submitting
            // "delete" for its product type. The expire branches below submit "expire" without
            // that refresh.
            R.id.deletePrivilege_vip -> {
                PayManager.refreshCommodities()
                PrivilegeManager.submitPrivilege(
                    "delete",
                    ProductType.VIP.rawValue()
                )
            }

            R.id.deletePrivilege_visitor -> {
                PayManager.refreshCommodities()
                PrivilegeManager.submitPrivilege(
                    "delete",
                    ProductType.VISITOR.rawValue()
                )
            }

            R.id.deletePrivilege_sayhi -> {
                PayManager.refreshCommodities()
                PrivilegeManager.submitPrivilege(
                    "delete",
                    ProductType.GREET.rawValue()
                )
            }

            R.id.deletePrivilege_flash_chat -> {
                PayManager.refreshCommodities()
                PrivilegeManager.submitPrivilege(
                    "delete",
                    ProductType.FLASH_CHAT.rawValue()
                )
            }

            R.id.expirePrivilege_vip -> {
                PrivilegeManager.submitPrivilege(
                    "expire",
                    ProductType.VIP.rawValue()
                )
            }

            R.id.expirePrivilege_visitor -> {
                PrivilegeManager.submitPrivilege(
                    "expire",
                    ProductType.VISITOR.rawValue()
                )
            }

            R.id.expirePrivilege_sayhi -> {
                PrivilegeManager.submitPrivilege(
                    "expire",
                    ProductType.GREET.rawValue()
                )
            }

            R.id.expirePrivilege_vallaria -> {
                PrivilegeManager.submitPrivilege(
                    "expire",
                    ProductType.FLASH_CHAT.rawValue()
                )
            }

            R.id.app_location_check -> {
                LogHelper.launch(this, MapsActivityCurrentPlace::class.java)
            }

            R.id.passivate_match -> {
                VallaRiaManager.getInstance()
                    .startMatch(MatchType.PASSIVELY_MATCH, VallaRiaScene.PASSIVE_FLASH_CHAT)
            }

        }
    }

    /**
     * Clears the requestDes label first, so progress reported through RequestProgressCallback
     * starts from empty text. It then downloads url into "test.cc" inside the app cache directory.
     */
    @SuppressLint("SetTextI18n")
    fun exportToFile(url: String) {
        val requestDes = findViewById<OlaaTextView>(R.id.requestDes)
        requestDes!!.text = ""
        val cacheFile = File(AppUtils.StorageDirs.getCacheDir(), "test.cc")
        Downloader.download(url, cacheFile, RequestProgressCallback(this))
    }

    companion object {
        @JvmStatic
        fun setSimulatedLocation(longitude: String, latitude: String) {
            if (longitude.isEmpty() || latitude.isEmpty()) {
                LocationHelper.setSimulating(false)
                LocationHelper.setSimulatedLat(0.0)
                LocationHelper.setSimulatedLng(0.0)
                UserPreferences.putGlobalString("simulateLocation", "")
            } else {
                LocationHelper.setSimulating(true)
                LocationHelper.setSimulatedLat(latitude.toDouble())
                LocationHelper.setSimulatedLng(longitude.toDouble())
                UserPreferences.putGlobalString(
                    "simulateLocation",
                    "$longitude,$latitude"
                )
            }
        }
    }
}
