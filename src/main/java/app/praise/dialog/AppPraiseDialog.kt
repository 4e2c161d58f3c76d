/*
 * Shows a one-time rating dialog with five star images plus close, feedback and store actions, and
 * logs analytics for showing and scoring. showPraiseDialog schedules a PraiseTask, which builds
 * the dialog when the server reply allows it, and onCreate wires the listeners. A star tap goes
 * through ScoreClickListener to updateScoreButtons, which reveals exactly one of the two hidden
 * action views. The feedback and store listeners then reach the host context through contextOf and
 * dismiss the dialog.
 */
package app.praise.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.resources.strings2.util.CollectionUtils
import framework.task.BackgroundTaskHelper
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.MainActivity
import sg.olaa.chat.R

class AppPraiseDialog(context: Context, theme: Int, inputTitle: String, content: String) : Dialog(context, theme) {

    private var title: String = inputTitle
    private var content: String = content

    // The context the dialog was created with; Dialog#getContext returns a themed wrapper instead.
    private var hostContext: Context? = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_app_praise)

        // The score index is the position in this list, not the id suffix: praise_iv_3 is position
        // 0 and praise_iv_4 is position 3.
        val views: MutableList<ImageView> = CollectionUtils.asList(*arrayOf<ImageView>(
                findViewById<ImageView>(R.id.praise_iv_3)!!,
                findViewById<ImageView>(R.id.praise_iv_2)!!,
                findViewById<ImageView>(R.id.praise_iv_1)!!,
                findViewById<ImageView>(R.id.praise_iv_4)!!,
                findViewById<ImageView>(R.id.praise_iv_5)!!))
        setCanceledOnTouchOutside(false)

        // A one-element array shared with ScoreClickListener, so the last tapped index can be read
        // outside the listener.
        val scoreHolder = intArrayOf(0)
        val scoreClickListener = ScoreClickListener(this, scoreHolder, views)
        for (view in views) {
            view.setOnClickListener(scoreClickListener)
        }

        findViewById<TextView>(R.id.olaaTextView)!!.text = title
        findViewById<TextView>(R.id.olaaTextView2)!!.text = content

        findViewById<View>(R.id.close_tv)!!.setOnClickListener(CloseClickListener(this))
        findViewById<View>(R.id.to_feedback_tv)!!.setOnClickListener(FeedbackClickListener(this))
        findViewById<View>(R.id.to_evaluate_tv)!!.setOnClickListener(AppStoreClickListener(this))
        // Both action views start hidden, and a score tap decides which one appears.
        findViewById<View>(R.id.to_feedback_tv)!!.visibility = View.GONE
        findViewById<View>(R.id.to_evaluate_tv)!!.visibility = View.GONE
    }

    override fun show() {
        super.show()
        val bundle = Bundle()
        bundle.putString("page", "system.window")
        bundle.putString("action", "evaluate.show")
        MDLog.e("FirebaseLog", "event:" + "show" + " params: " + bundle, null)
        AnalyticsTracker.analytics?.logEvent("show", bundle)
    }

    companion object {

        /**
         * PraiseTask reads and writes this preference key so the dialog shows at most once.
         */
        var praiseDisplayedKey: String = "isapppraisedialogdisplayedkey"
        var canShowPraise: Boolean = true

        /**
         * canShowPraise is cleared only after execute returns. A throwing execute leaves it true,
         * so a later call retries; otherwise the fetch runs once while this class stays loaded.
         */
        fun showPraiseDialog(mainAc: MainActivity) {
            try {
                if (canShowPraise) {
                    BackgroundTaskHelper.execute(2, this.hashCode(), PraiseTask(mainAc))
                    canShowPraise = false
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        // The three lowest scores lead to feedback, the others to the app store.
        internal fun updateScoreButtons(dialog: AppPraiseDialog, index: Int) {
            if (index == 0 || index == 1 || index == 2) {
                dialog.findViewById<View>(R.id.to_evaluate_tv)!!.visibility = View.GONE
                dialog.findViewById<View>(R.id.to_feedback_tv)!!.visibility = View.VISIBLE
            } else {
                dialog.findViewById<View>(R.id.to_feedback_tv)!!.visibility = View.GONE
                dialog.findViewById<View>(R.id.to_evaluate_tv)!!.visibility = View.VISIBLE
            }

            // Position 3 maps to "four". Indexes of 5 or more skip the score event but still
            // switch the buttons above.
            val scoreLabel = CollectionUtils.asList(*arrayOf("one", "two", "three", "four", "five"))
            if (index < scoreLabel.size) {
                val bundle = Bundle()
                bundle.putString("page", "system.window")
                bundle.putString("action", "evaluate.score")
                bundle.putString("score", scoreLabel[index])
                MDLog.e("FirebaseLog", "event:" + "click" + " params: " + bundle, null)
                AnalyticsTracker.analytics?.logEvent("click", bundle)
            }
        }

        /**
         * Gives the package's listener classes access to the private host context.
         */
        internal fun contextOf(dialog: AppPraiseDialog): Context? {
            return dialog.hostContext
        }
    }
}
