/*
 * Lets the user choose among three network environments, which are identified by
 * ProcessState.processCount: 1 is office, 2 is test and 3 is stage. onCreate marks the current
 * choice and gives each icon a click listener that receives this activity. switchEnvironment
 * re-marks the selection, logs the account out, and has ProcessKiller run on a background executor
 * after 2000 ms. The companion exposes the label for the current count, using the same mapping,
 * and a way to launch the screen.
 */
package com.zenrodor.colombo.debug

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import app.account.AccountManager
import app.ui2.BaseActivity
import app.debug.actions.OfficeEnvClickListener
import app.debug.actions.StageEnvClickListener
import app.debug.actions.TestEnvClickListener
import app.exit.ProcessKiller
import app.exit.ProcessState
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import androidx.fragment.app.FragmentActivity
import sg.olaa.chat.R

class NetEnvSettingActivity : BaseActivity() {

    /**
     * No condition is checked; the getter returns true on every call.
     */
    val isAvailable: Boolean
        get() {
            return true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_evn)

        updateSelection()

        findViewById<ImageView>(R.id.iv_office)!!.setOnClickListener(
            OfficeEnvClickListener(
                this
            )
        )
        findViewById<ImageView>(R.id.iv_test)!!.setOnClickListener(TestEnvClickListener(this))
        findViewById<ImageView>(R.id.iv_stage)!!.setOnClickListener(
            StageEnvClickListener(
                this
            )
        )
    }

    private fun updateSelection() {
        // Only counts 1 to 3 select an icon; any other value, including 0, shows an error toast
        // and leaves every icon unselected.
        when (ProcessState.processCount) {
            1 -> {
                val iv = findViewById<ImageView>(R.id.iv_office)
                iv!!.isSelected = true
            }
            2 -> {
                val iv = findViewById<ImageView>(R.id.iv_test)
                iv!!.isSelected = true
            }
            3 -> {
                val iv = findViewById<ImageView>(R.id.iv_stage)
                iv!!.isSelected = true
            }

            else -> ToastUtils.show("网络环境信息有错误", Toast.LENGTH_SHORT, false)
        }
    }

    /**
     * The order of steps is: refresh the highlighted icon, tell the user the change applies after
     * restart, log out with true, then post ProcessKiller under the tag "NetEnvironmentHelper"
     * with a 2000 ms delay.
     */
    fun switchEnvironment() {
        updateSelection()
        ToastUtils.show("稍后重启生效", Toast.LENGTH_SHORT, false)
        AccountManager.getInstance().onLogout(true)
        BackgroundExecutor.postDelayed("NetEnvironmentHelper", ProcessKiller, 2000L)
    }

    companion object {

        /**
         * Maps processCount to a display label; 2 yields the test label, and any count outside 1
         * to 3 yields the error text.
         */
        val environmentName: String
            get() = when (ProcessState.processCount) {
                1 -> "正式环境"
                2 -> "测试环境"
                3 -> "stage环境"
                else -> "网络环境信息有错误"
            }

        /**
         * With a null activity the intent is still built, but the safe call skips startActivity,
         * so nothing opens.
         */
        fun start(activity: FragmentActivity?) {
            val intent = Intent(activity, NetEnvSettingActivity::class.java)
            activity?.startActivity(intent)
        }
    }
}
