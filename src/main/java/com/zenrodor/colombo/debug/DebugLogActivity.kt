/*
 * Builds a screen for exercising logging. Each level button gets a listener built with this
 * activity, and the flush button shares the PostRefreshClickListener object. A counter boxed in an
 * IntRef is given to PerformanceClickListener so its value persists between clicks. The companion
 * start opens the screen through LogHelper.launch.
 */
package com.zenrodor.colombo.debug

import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.ui2.BaseActivity
import app.logger.Logger
import app.logger.LogcatLogger
import app.debug.actions.LogVerboseClickListener
import app.debug.actions.LogDebugClickListener
import app.debug.actions.LogInfoClickListener
import app.debug.actions.LogWarnClickListener
import app.debug.actions.LogErrorClickListener
import app.debug.actions.PostRefreshClickListener
import app.debug.actions.PerformanceClickListener
import app.util.LogHelper
import kotlin.jvm.internal.Ref
import sg.olaa.chat.R

class DebugLogActivity : BaseActivity() {

    val logLimit = 1000
    /**
     * The logcat logger is created once per activity instance, under the fixed tag "DebugLogTag".
     */
    val logger: Logger = LogcatLogger("DebugLogTag")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log)

        findViewById<Button>(R.id.log_v)!!.setOnClickListener(LogVerboseClickListener(this))

        findViewById<Button>(R.id.log_d)!!.setOnClickListener(LogDebugClickListener(this))

        findViewById<Button>(R.id.log_i)!!.setOnClickListener(LogInfoClickListener(this))

        findViewById<Button>(R.id.log_w)!!.setOnClickListener(LogWarnClickListener(this))

        findViewById<Button>(R.id.log_e)!!.setOnClickListener(LogErrorClickListener(this))

        findViewById<Button>(R.id.log_flush)!!.setOnClickListener(PostRefreshClickListener)

        // 生成1000条日志
        run {
            // The listener holds this same IntRef, so any change to element persists across
            // clicks. A fresh box is made on each onCreate, so the count restarts at 0 when the
            // activity is recreated.
            val generateI1000Counter = Ref.IntRef()
            generateI1000Counter.element = 0
            findViewById<Button>(R.id.log_i_1000)!!.setOnClickListener(
                PerformanceClickListener(
                    this,
                    generateI1000Counter
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: FragmentActivity) {
            LogHelper.launch(
                activity,
                DebugLogActivity::class.java
            )
        }
    }
}
