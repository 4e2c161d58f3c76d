/*
 * A dialog that cannot be cancelled, sits in the centre of the screen and shows a matched user
 * with a pulsing avatar, a pulsing accept button and a countdown that closes it at zero. show()
 * sets the user id, then onCreateView binds the views, starts the animations, loads the user,
 * starts the countdown and logs a show event. Each CountdownTask tick lowers countdownSeconds and
 * calls startCountdown again while time is left. Accept either queries the helper while requests
 * remain or registers match-data observers whose listener opens a chat; not now dismisses.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.flash.match.request.VallaRiaObserver
import app.flash.match.request.FlashCountObserver
import app.flash.match.request.FlashLiveDataHolder
import app.vallaria.VallaRiaManager as VallaRiaRequestHelper
import app.ui.dialog.BaseDialog
import app.user.fetch.UserFetcher
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.view.OlaaTextView
import common.thread.BackgroundExecutor
import sg.olaa.chat.R
import app.util.LogHelper
import common.util.DisplayUtils

class VallaRiaResultDialog : BaseDialog(), View.OnClickListener {

    /**
     * Assigned in onCreateView; CountdownTask rewrites its label on every tick and null-checks it
     * first.
     */
    var acceptButton: OlaaTextView? = null

    var notNowButton: OlaaTextView? = null

    var avatarView: ImageView? = null

    var nameView: OlaaTextView? = null

    var vipIcon: ImageView? = null

    var ageView: OlaaTextView? = null

    var distanceView: OlaaTextView? = null

    var svgaView: MomoSVGAImageView? = null

    var genderIcon: ImageView? = null

    /**
     * Kept so that onDestroyView can cancel the avatar pulse, which repeats forever.
     */
    private var avatarAnim: Animator? = null

    /**
     * Set by show() before display; while null, onCreateView loads no user and accept does
     * nothing.
     */
    var userId: String? = null

    /**
     * CountdownTask decrements this before reading it: the label starts at 30s, the first tick one
     * second later shows 29s, and the tick that reaches 0 dismisses.
     */
    var countdownSeconds = 30

    override fun onClick(v: View?) {

        val vId = v?.id

        // Any click that is not on the not-now view lands here, including a null view or id; only
        // the accept id acts.
        if (vId == null || vId != R.id.tv_not_now) {

            if (vId != null && vId == R.id.btn_accept) {

                val userId = userId

                if (userId != null) {

                    // If requests remain, the helper queries the user's info and hands the reply
                    // to ResultActionHandler; otherwise the dialog observes match data.
                    if (VallaRiaRequestHelper.getInstance().remainCount > 0) {

                        VallaRiaRequestHelper.getInstance().queryFromInfo(userId, ResultActionHandler(this))

                    } else {

                        val activity = activity

                        if (activity != null) {

                            // Both observers get this holder, the user id, the chat-launching
                            // listener and the same match data pair, and are stored on the holder
                            // before registration.
                            val holder = FlashLiveDataHolder()
                            val listener = ChatLaunchAction(activity, userId, this)
                            val data = VallaRiaRequestHelper.getInstance().observeMatchData(activity)

                            holder.resource = VallaRiaObserver(holder, userId, listener, data)
                            holder.count = FlashCountObserver(holder, userId, listener, data)

                            val resource = holder.resource
                            if (resource != null) {

                                // observeForever registers without a lifecycle owner; data.first
                                // is nullable and skipped when null, while data.second is always
                                // observed.
                                data.first?.observeForever(resource)
                            }

                            val count = holder.count
                            if (count != null) {

                                data.second.observeForever(count)
                            }
                        }
                    }

                    // The click is logged after either branch, and only when userId is non-null.
                    val bundle = LogHelper.bundleOf("page", "system.window", "action", "matching.suc")

                    bundle.putString("source", "foryou.direct")

                    LogHelper.log(LogHelper.appendParams(bundle, "item_id", userId, "event:", "click"), " params: ", bundle, "FirebaseLog", null)

                    AnalyticsTracker.analytics?.logEvent("click", bundle)
                }
            }
        } else {

            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dialog = dialog

        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_flash_chat_result_dialog)

        val view = inflater.inflate(R.layout.dialog_flash_chat_result, container, false)

        acceptButton = view?.findViewById(R.id.btn_accept)
        notNowButton = view?.findViewById(R.id.tv_not_now)
        avatarView = view?.findViewById(R.id.iv_avatar)

        val statusIcon = view?.findViewById<ImageView>(R.id.tag_online)

        nameView = view?.findViewById(R.id.tv_name)
        vipIcon = view?.findViewById(R.id.iv_vip)
        ageView = view?.findViewById(R.id.tv_age)
        distanceView = view?.findViewById(R.id.tv_distance)

        val descView = view?.findViewById<OlaaTextView>(R.id.tv_desc)

        svgaView = view?.findViewById(R.id.svga_anim)
        genderIcon = view?.findViewById(R.id.iv_gender)

        acceptButton?.let {

            val accept = it

            val text = DisplayUtils.getString(R.string.flash_chat_result_dialog_accept)

            // Shows the starting count, for example the accept string, three spaces, then 30s;
            // CountdownTask writes the same format.
            accept.text = text + "   " + countdownSeconds + "s"
        }

        acceptButton?.let {

            val accept = it

            // The ten values are spread over nine equal intervals, so each run dips to 0.9 and
            // back in the first two and holds at 1 for the rest; repeatCount 10 gives eleven runs.
            val scaleX = ObjectAnimator.ofFloat(accept, "scaleX",
                    1.0f, 0.9f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)

            val scaleY = ObjectAnimator.ofFloat(acceptButton, "scaleY",
                    1.0f, 0.9f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)

            scaleX.repeatCount = 10
            scaleY.repeatCount = 10

            val anim = LogHelper.createAnimatorSet(3000L)

            anim.play(scaleX).with(scaleY)

            anim.start()
        }

        val avatar = avatarView

        if (avatar != null) {

            val iv = avatar

            // Pulses the avatar from 1 to 0.87 and back with no end; avatarAnim keeps the set so
            // it can be cancelled later.
            val scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 0.87f, 1f)
            val scaleY = ObjectAnimator.ofFloat(avatarView, "scaleY", 1f, 0.87f, 1f)

            scaleX.repeatCount = ValueAnimator.INFINITE
            scaleY.repeatCount = ValueAnimator.INFINITE

            val anim = LogHelper.createAnimatorSet(1000L)

            anim.play(scaleX).with(scaleY)

            avatarAnim = anim

            if (!anim.isRunning) {

                anim.start()
            }
        }

        userId?.let {

            val info = it

            // UserFetcher receives the policy value 1, and ResultUserBinder handles the loaded
            // user.
            UserFetcher.loadUserWithPolicy(info, ResultUserBinder(this@VallaRiaResultDialog), 1)
        }

        acceptButton?.setOnClickListener(this)
        notNowButton?.setOnClickListener(this)

        // Schedules the first countdown tick one second from now.
        startCountdown()

        // Uses the same page, action and source keys as the click log, with the event set to show.
        val bundle = Bundle()
        bundle.putString("page", "system.window")
        bundle.putString("action", "matching.suc")
        bundle.putString("source", "foryou.direct")
        LogHelper.log(LogHelper.appendParams(bundle, "item_id", userId, "event:", "show"), " params: ", bundle, "FirebaseLog", null)

        AnalyticsTracker.analytics?.logEvent("show", bundle)

        return view
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Stops the SVGA animation and cancels the endless avatar pulse once the view is gone;
        // clearing the field drops the old animator.
        svgaView?.stopAnimCompletely()

        avatarAnim?.cancel()
        avatarAnim = null
    }

    override fun onStart() {

        super.onStart()

        val dialog = dialog

        if (dialog != null) {

            // If the activity, window manager or display is missing, the metrics keep their
            // default zero width.
            val displayMetrics = DisplayMetrics()

            val activity = getActivity()
            if (activity != null) {

                val manager = activity.windowManager

                if (manager != null) {

                    val defaultDisplay = activity.windowManager.defaultDisplay

                    if (defaultDisplay != null) {

                        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    }
                }
            }

            if (dialog.window != null) {

                // The width is 80% of the screen width (1080 px gives 864 px), and the height
                // wraps the content.
                dialog.window!!.setLayout(
                        (0.8f * displayMetrics.widthPixels.toFloat()).toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    fun startCountdown() {

        // Schedules one CountdownTask a second later under the class name; the task calls back
        // here while seconds remain, giving one tick per second.
        BackgroundExecutor.schedule("VallaRiaResultDialog", CountdownTask(this), 1000L)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // Back presses and outside touches cannot close the dialog, so only not now, the accept
        // flow or the countdown closes it.
        setCancelable(false)

        // The !! assumes the dialog has a window; the CENTER gravity is written back through
        // attributes so that it takes effect.
        dialog.window!!.let {

            val window = it
            val params = window.attributes

            params.gravity = Gravity.CENTER

            window.attributes = params
        }

        return dialog
    }

    companion object {

        /**
         * userId is set before show(), so onCreateView, which runs later, can use it; the simple
         * class name is used as the fragment tag.
         */
        @JvmStatic
        fun show(activity: FragmentActivity, userId: String) {

            val dialog = VallaRiaResultDialog()

            dialog.userId = userId

            dialog.show(activity.supportFragmentManager, VallaRiaResultDialog::class.java.simpleName)
        }
    }
}
