/*
 * Lets the user pick a reason and report a remote id, and sends cheating reports to
 * ReportCheatActivity instead. startReport packs the id, report type and hide flag into the
 * intent, and onCreate reads them back. A report is submitted through a confirm dialog whose
 * listener receives this activity. Two observers receive the view model's loading state and report
 * result. The activity is registered on the default EventBus from onCreate to onDestroy, and it
 * closes itself when a MomentDeletedEvent arrives.
 */
package com.zenrodor.colombo.im.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import app.chat.event.MomentDeletedEvent
import app.chat.im.report.ReportLoadingObserver
import app.chat.im.report.ReportResultObserver
import app.chat.im.report.ReportSubmitListener
import app.chat.im.report.ReportSubmitTask
import app.profile.report.ProfileReportViewModel
import app.ui2.BaseActivity
import app.ui.dialog.CommonDialog
import androidx.fragment.app.FragmentActivity
import common.ui.UIUtils
import kotlinx.android.synthetic.main.activity_report.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class ReportActivity : BaseActivity(), View.OnClickListener {

    lateinit var reportViewModel: ProfileReportViewModel
    var remoteId: String? = null
    private var hideBlack = false
    var reportType = "USER"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        setTitle(UIUtils.getString(R.string.report))
        reportViewModel = ProfileReportViewModel()
        // This is null when the intent has no remote_id, and then the cheat button does nothing.
        remoteId = intent.getStringExtra("remote_id")
        hideBlack = intent.getBooleanExtra("hide_black", false)
        // The !! throws when report_type is absent, but startReport always supplies it.
        reportType = intent.getStringExtra("report_type")!!

        btn_report.setOnClickListener(this)
        rb_cheat.setOnClickListener(this)

        reportViewModel.loadingState.observe(this, ReportLoadingObserver(this))
        reportViewModel.reportResult.observe(this, ReportResultObserver(this))

        // This pairs with the unregister in onDestroy. Without that, the default bus would keep
        // holding and delivering to a destroyed activity.
        EventBus.getDefault().register(this)

        report_black_container.visibility = if (hideBlack) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_report -> {
                // Cheating is reported on its own screen, so another reason has to be picked here
                if (rg_report.checkedRadioButtonId == -1 || rg_report.checkedRadioButtonId == R.id.rb_cheat) {
                    // A checked id of -1 means no radio button is selected, so both cases only
                    // show this hint and return.
                    ToastUtils.show(
                        UIUtils.getString(R.string.report_reason),
                        Toast.LENGTH_SHORT,
                        false
                    )
                    return
                }

                val dialog = CommonDialog.newInstance()
                dialog.contentText = UIUtils.getString(R.string.report_confirm)
                dialog.cancelText = UIUtils.getString(R.string.word_cancel)
                dialog.confirmText = UIUtils.getString(R.string.word_sure)

                // The report is only sent from this listener, so nothing is submitted until the
                // user confirms.
                dialog.confirmListener = ReportSubmitListener(this)
                dialog.cancelOnTouchOutside = false
                dialog.cancelOnTouchOutsideFlag = false
                dialog.show(supportFragmentManager, "")
            }
            R.id.rb_cheat -> {
                if (remoteId != null) {
                    ReportCheatActivity.startReportCheat(this, remoteId!!, reportType)
                }
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivers on the main thread, so finish() runs on the UI thread whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MomentDeletedEvent) {
        finish()
    }

    fun openImagePicker() {
        // Hands a ReportSubmitTask holding this activity to ThreadUtils.postBackgroundTask.
        ThreadUtils.postBackgroundTask(2, ReportSubmitTask(this))
    }

    companion object {

        fun startReport(
            activity: FragmentActivity,
            remoteId: String,
            reportType: String,
            hideBlack: Boolean,
            from: String
        ) {
            val intent = Intent(activity, ReportActivity::class.java)
            intent.putExtra("remote_id", remoteId)
            intent.putExtra("report_type", reportType)
            // A hideBlack of true makes onCreate hide report_black_container.
            intent.putExtra("hide_black", hideBlack)
            intent.putExtra("from", from)
            activity.startActivity(intent)
        }
    }
}
