/*
 * Shows a full-screen, non-cancelable dialog that introduces flash chat with a chained entrance
 * animation. The root scales in, then the heart bounces, and then startTopAnimation fades in the
 * text, scales in the top block and swings both avatars. Each step starts from the previous step's
 * listener, which reaches the views through this class's public fields. "Try now" either opens a
 * block notice or posts a SourceHolder event and shrinks the content; GuideDismissListener then
 * posts the landing event and dismisses. "Not now" dismisses at once.
 */
package app.explore.nearby

import c.AppContext
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.vallaria.VallaRiaScene
import app.util.LogHelper
import app.report.BlockDocumentHolder
import app.state.SourceHolder
import app.ui.dialog.BaseDialog
import image.loader.ImageLoader
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import com.zenrodor.view.OlaaTextView
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

class VallaRiaGuideDialog : BaseDialog(), View.OnClickListener {

    /**
     * These fields are public so the Guide listener classes can change their visibility; each one
     * is null until onCreateView assigns it.
     */
    var rootLayout: RelativeLayout? = null
    var leftAvatar: ImageView? = null
    var rightAvatar: ImageView? = null
    var heartLayout: FrameLayout? = null
    var topLayout: LinearLayout? = null
    var descText: OlaaTextView? = null
    var tryNowButton: OlaaTextView? = null
    var notNowButton: OlaaTextView? = null
    var contentLayout: RelativeLayout? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val root = inflater.inflate(R.layout.dialog_flash_chat_guide, container, false)
        rootLayout = root?.findViewById(R.id.ll_all)
        leftAvatar = root?.findViewById(R.id.iv_avatar_left)
        rightAvatar = root?.findViewById(R.id.iv_avatar_right)
        heartLayout = root?.findViewById(R.id.fl_heart)
        topLayout = root?.findViewById(R.id.ll_top)
        descText = root?.findViewById(R.id.tv_desc)
        tryNowButton = root?.findViewById(R.id.btn_try_now)
        notNowButton = root?.findViewById(R.id.tv_not_now)
        contentLayout = root?.findViewById(R.id.ll_content)

        root?.findViewById<View>(R.id.view_bg)

        // The entrance chain starts only when a signed-in user with a middle-size avatar URL
        // exists and an activity is attached. Otherwise no animation runs, but the click listeners
        // below are still set.
        val user = AccountManager.getInstance().user
        if (user != null && activity != null) {
            val avatar = user.userAvatar
            if (avatar != null) {
                val url = avatar.middleUrl
                if (url != null) {
                    // The own avatar goes on the side of the user's gender, a dimmed placeholder on the other
                    if (user.isMale) {
                        leftAvatar?.let {
                            ImageLoader.with(activity!!)
                                .setModel(url)
                                .into(it)
                        }
                        rightAvatar?.setBackgroundResource(R.drawable.flash_chat_guide_female_dim)
                    } else {
                        leftAvatar?.setBackgroundResource(R.drawable.flash_chat_guide_male_dim)
                        rightAvatar?.let {
                            ImageLoader.with(activity!!)
                                .setModel(url)
                                .into(it)
                        }
                    }

                    // Scaling both axes from 0 grows the content out of its centre, the default
                    // pivot. GuideContentListener reveals rootLayout at the start and chains the
                    // heart animation at the end.
                    rootLayout?.let {
                        val animatorX =
                            ObjectAnimator.ofFloat(it, "scaleX", 0f, 1f)
                        val animatorY =
                            ObjectAnimator.ofFloat(it, "scaleY", 0f, 1f)

                        val animSet = LogHelper.createAnimatorSet(500)
                        animSet.play(animatorX).with(animatorY)
                        animSet.addListener(GuideContentListener(this))
                        animSet.start()
                    }

                }
            }
        }

        tryNowButton?.setOnClickListener(this)
        notNowButton?.setOnClickListener(this)

        // Logs the guide's "show" analytics event each time the view is created; the same
        // page/action pair is sent on "Try now".
        val params = LogHelper.createBundle("page", "system.window", "action", "quickchat.guide")
        MDLog.e("FirebaseLog", "event:show params: $params", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("show", params)

        return root
    }


    fun startHeartAnimation() {
        heartLayout?.let {
            // The keyframes 0 → 1.5 → 1 → 1.2 → 1 overshoot, settle, rebound less and finish at
            // full size.
            val animatorX = ObjectAnimator.ofFloat(it, "scaleX", 0f, 1.5f, 1f, 1.2f, 1f)
            val animatorY = ObjectAnimator.ofFloat(it, "scaleY", 0f, 1.5f, 1f, 1.2f, 1f)

            val animSet = LogHelper.createAnimatorSet(500)
            animSet.play(animatorX).with(animatorY)
            animSet.addListener(GuideHeartListener(this))
            animSet.start()
        }
    }

    /**
     * Called from GuideHeartListener when the heart finishes. It starts three animations together:
     * the description fade, the top block's scale-and-fade, and the avatar swing. Nothing starts
     * unless both descText and topLayout exist.
     */
    fun startTopAnimation() {
        if (descText != null && topLayout != null) {
            val anim = LogHelper.createObjectAnimator(descText!!, "alpha", floatArrayOf(0f, 1f), "alphaAnimation", 500)
            anim.addListener(GuideTextListener(this))
            anim.start()

            val animatorX = ObjectAnimator.ofFloat(topLayout!!, "scaleX", 0f, 1f)
            val animatorY = ObjectAnimator.ofFloat(topLayout!!, "scaleY", 0f, 1f)
            val animatorA = ObjectAnimator.ofFloat(topLayout!!, "alpha", 0f, 1f)

            val animSet = LogHelper.createAnimatorSet(500)
            animSet.play(animatorX).with(animatorY).with(animatorA)
            animSet.addListener(GuideTopListener(this))
            animSet.start()

            if (leftAvatar != null && rightAvatar != null) {
                // Both avatars swing around their inner bottom corners
                leftAvatar!!.pivotX = leftAvatar!!.width.toFloat()
                leftAvatar!!.pivotY = leftAvatar!!.height.toFloat()
                rightAvatar!!.pivotX = 0f
                rightAvatar!!.pivotY = rightAvatar!!.height.toFloat()

                // The left avatar goes 30° → -20° → -10° and ends tilted; the right one runs the
                // mirrored angles.
                val mLeftAnimRotate = ObjectAnimator.ofFloat(leftAvatar!!, "rotation", 30f, -20f, -10f)
                val mLeftAnimAlpha = ObjectAnimator.ofFloat(leftAvatar!!, "alpha", 0f, 1f)

                val mRightAnimRotate = ObjectAnimator.ofFloat(rightAvatar!!, "rotation", -30f, 20f, 10f)
                val mRightAnimAlpha = ObjectAnimator.ofFloat(rightAvatar!!, "alpha", 0f, 1f)

                val mLeftAnimSet = LogHelper.createAnimatorSet(800)
                // A single set holds all four animators, so both avatars move in step under one
                // listener.
                mLeftAnimSet.play(mLeftAnimRotate).with(mLeftAnimAlpha).with(mRightAnimRotate).with(mRightAnimAlpha)
                mLeftAnimSet.addListener(ShowImagesAnimatorListener(this))
                mLeftAnimSet.start()

            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_try_now -> {
                val params = LogHelper.createBundle("page", "system.window", "action", "quickchat.guide")
                MDLog.e("FirebaseLog", "event:click params: $params", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
                // The return below leaves onClick entirely, because let is inline. A blocked user
                // without a block document falls through to the normal flow.
                activity?.let { activity ->
                    // Users blocked from flash chat get the block notice instead
                    val isBlock = AccountManager.getInstance().user?.blockStatusMap?.get("blockVallaRia") == true
                    if (isBlock) {
                        val document = BlockDocumentHolder.getInstance().blockDocument
                        val docLinkData = document?.blockVallaRia
                        if (docLinkData != null) {
                            SystemPushDialogActivity.start(activity, docLinkData)
                            return
                        }
                    }
                }

                // The entry scene is posted before the exit animation starts; the landing event
                // follows later from GuideDismissListener.
                val event = SourceHolder(VallaRiaScene.NEARBY_FLASH_CHAT_GUIDE)
                EventBus.getDefault().post(event)

                contentLayout?.let {
                    val animatorX =
                        ObjectAnimator.ofFloat(it, "scaleX", 1f, 0f)
                    val animatorY =
                        ObjectAnimator.ofFloat(it, "scaleY", 1f, 0f)

                    // The content shrinks to 0 while it slides by screenWidth − margin − y −
                    // height/2. For example, width 1080, margin 90 (if dpToPx returns 90), y 400
                    // and height 600 give 1080 − 90 − 400 − 300 = 290.
                    val positionY = it.y
                    val height = it.height
                    val margin = AppContext.DisplayUtils.dpToPx(30f)
                    val screenWidth = AppContext.DisplayUtils.screenWidth()
                    val centerx = (screenWidth - margin - positionY - height / 2f).toFloat()
                    val animatorTranslationY =
                        ObjectAnimator.ofFloat(it, "translationY", 0f, centerx)

                    val animSet = LogHelper.createAnimatorSet(500)
                    animSet.play(animatorX).with(animatorY).with(animatorTranslationY)
                    // The dialog is dismissed only when this set ends, so the shrink is visible
                    // before the window closes.
                    animSet.addListener(GuideDismissListener(this))
                    animSet.start()
                }

            }
            R.id.tv_not_now -> {
                // Closes immediately, with no analytics, event or animation.
                dismiss()
            }
        }
    }

    /**
     * On every start, the window is made to fill the screen, centred, with the guide's background
     * drawable. Assigning the attributes back to the window applies the gravity and size changes.
     */
    override fun onStart() {
        super.onStart()
        val currentDialog = dialog
        if (currentDialog != null) {
            val window = currentDialog.window
            if (null != window) {
                val params = window.attributes
                window.setBackgroundDrawableResource(R.drawable.bg_flash_chat_guide_dialog)
                val metrics = DisplayMetrics()
                val hostActivity = activity
                if (hostActivity != null) {
                    hostActivity.windowManager.defaultDisplay.getMetrics(metrics)
                }
                params?.gravity = Gravity.CENTER
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                params?.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Non-cancelable, so the back button and outside touches do nothing. The dialog closes
        // only through its own dismiss paths; after the block notice opens, it stays up.
        setCancelable(false)
        return dialog
    }
}
