/*
 * Shows a two-step block dialog: first a tip panel that asks the user to confirm, then a reason
 * panel where one of five reasons is picked before submitting. The companion show sets uid, from
 * and flashMode before the fragment is shown, so onCreateView can choose the tip title from
 * flashMode. onCreateView binds the views and gives each button its own listener. Those listeners
 * read and write the public fields here, and they call selectReason and playEntranceAnimation. The
 * animator set built when the reason panel opens is kept so that onDestroy can cancel it.
 */
package app.roundcorner.style

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.dialog.BaseDialog
import c.A.N
import sg.olaa.chat.R

class ChatSessionBlockDialog : BaseDialog() {

    private var tipTitle: TextView? = null
    private var tipCancel: View? = null
    private var tipConfirm: View? = null
    /**
     * Made visible by ShowReasonClickListener once the tip is confirmed; its height is the end
     * point of the background scale animation.
     */
    var reasonRoot: View? = null
    /**
     * Hidden by ShowReasonClickListener; its height sets the starting scale of the reason
     * background.
     */
    var tipRoot: View? = null
    private var reasonCancel: View? = null
    private var reasonSubmit: TextView? = null

    /**
     * Selection indicators for the five reasons; they are public so that each select listener can
     * pass its own icon to selectReason.
     */
    var harryIcon: View? = null
    var fakeIcon: View? = null
    var adIcon: View? = null
    var chatIcon: View? = null
    var revealIcon: View? = null

    private var reasonTitle: View? = null
    private var reasonButtons: View? = null
    private var reasonContainer: View? = null
    private var reasonBackground: View? = null

    private var harryContainer: View? = null
    private var fakeContainer: View? = null
    private var adContainer: View? = null
    private var chatContainer: View? = null
    private var revealContainer: View? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Set to true only by selectReason and never cleared here; ConfirmBlockClickListener shows a
     * toast instead of submitting while it is false.
     */
    var reasonSelected = false
    /**
     * Chooses the tip title here, and in ConfirmBlockClickListener it chooses the remove mutation
     * over the block mutation.
     */
    var flashMode = false
    /**
     * Set by show before the dialog appears; ConfirmBlockClickListener maps from to an analytics
     * source and sends uid in the mutation.
     */
    var uid = ""
    var from = ""
    /**
     * The reason key written by the select listeners right after they call selectReason.
     */
    var reason = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_user_block, container, false)

        tipTitle = view.findViewById(R.id.dialog_user_block_tip_title)
        tipCancel = view.findViewById(R.id.dialog_user_block_tip_cancel)
        tipConfirm = view.findViewById(R.id.dialog_user_block_tip_confirm)
        reasonRoot = view.findViewById(R.id.dialog_block_reason_root)
        tipRoot = view.findViewById(R.id.dialog_block_tip_root)
        reasonCancel = view.findViewById(R.id.dialog_block_reason_cancel)
        reasonSubmit = view.findViewById(R.id.dialog_block_reason_submit)

        harryIcon = view.findViewById(R.id.iv_harry)
        fakeIcon = view.findViewById(R.id.iv_fake)
        adIcon = view.findViewById(R.id.iv_ad)
        chatIcon = view.findViewById(R.id.iv_chat)
        revealIcon = view.findViewById(R.id.iv_reveal)

        reasonTitle = view.findViewById(R.id.dialog_block_reason_title)
        reasonButtons = view.findViewById(R.id.dialog_block_reason_btn_container)
        reasonContainer = view.findViewById(R.id.dialog_block_reason_container)
        reasonBackground = view.findViewById(R.id.dialog_block_reason_background)

        harryContainer = view.findViewById(R.id.iv_harry_container)
        fakeContainer = view.findViewById(R.id.iv_fake_container)
        adContainer = view.findViewById(R.id.iv_ad_container)
        chatContainer = view.findViewById(R.id.iv_chat_container)
        revealContainer = view.findViewById(R.id.iv_reveal_container)


        // Each listener keeps a reference to this dialog and acts on its fields rather than on the
        // clicked view.
        tipCancel?.setOnClickListener(DismissClickListener(this))
        tipConfirm?.setOnClickListener(ShowReasonClickListener(this))
        reasonSubmit?.setOnClickListener(ConfirmBlockClickListener(this))
        reasonCancel?.setOnClickListener(CloseClickListener(this))
        harryContainer?.setOnClickListener(SelectHarryReasonClickListener(this))
        fakeContainer?.setOnClickListener(SelectFakeReasonClickListener(this))
        adContainer?.setOnClickListener(SelectAdReasonClickListener(this))
        chatContainer?.setOnClickListener(SelectAbandonChatReasonClickListener(this))
        revealContainer?.setOnClickListener(SelectAbandonRevealReasonClickListener(this))

        // Relies on show having assigned flashMode before the view is created.
        tipTitle?.text = if (flashMode) N.d(R.string.flash_remove_title) else
            N.d(R.string.black_dialog_content)

        return view
    }

    /**
     * Clears all five icons and then selects the one passed in, so only that icon shows as
     * selected. A null view leaves every icon cleared but still sets reasonSelected to true. The
     * submit text colour changes to show that submitting is now accepted.
     */
    fun selectReason(view: View?) {
        reasonSelected = true
        harryIcon?.isSelected = false
        fakeIcon?.isSelected = false
        adIcon?.isSelected = false
        chatIcon?.isSelected = false
        revealIcon?.isSelected = false
        view?.isSelected = true
        reasonSubmit?.setTextColor(Color.parseColor("#03C1D2"))
    }


    /**
     * Cancels a running entrance animation before the dialog is torn down.
     */
    override fun onDestroy() {
        animatorSet?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        //设置宽度为屏宽、背景透明
        val window = dialog?.window
        // Done in onStart, after the dialog window exists, so the layout and background apply to
        // the window that is shown.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        /**
         * Creates the dialog, copies the caller's values into its fields, and shows it tagged with
         * the class's simple name.
         */
        fun show(fragmentManager: FragmentManager, uid: String, from: String, flashMode: Boolean) {
            val dialog = ChatSessionBlockDialog()
            dialog.uid = uid
            dialog.from = from
            dialog.flashMode = flashMode
            dialog.showSafely(fragmentManager, ChatSessionBlockDialog::class.java.simpleName)
        }
    }

    /**
     * Plays six 300 ms animations together. The reason background grows vertically from the tip
     * panel's height to its own height. The title slides up from 200 px below its place, and the
     * buttons slide down from 200 px above theirs. Title, buttons and reason list all fade in. The
     * views must already be bound by onCreateView, or the !! operators throw.
     */
    fun playEntranceAnimation() {
        animatorSet = AnimatorSet()
        // Example: a 300 px tip panel and a 600 px reason panel give 0.5, so the background starts
        // at half height. A null view counts as 1.
        val scaleRatio = (tipRoot?.height?.toFloat() ?: 1f) / (reasonRoot?.height?.toFloat() ?: 1f)
        val backGroundAnim = ObjectAnimator.ofFloat(reasonBackground!!, "scaleY", scaleRatio, 1f).apply {
            duration = 300
        }
        val titleAnimatorY = ObjectAnimator.ofFloat(reasonTitle!!, "translationY", 200f, 0f).apply {
            duration = 300
        }
        // Alpha is set to 0 before the animators are started so the views do not appear at full
        // opacity before the fade begins.
        reasonTitle?.alpha = 0f
        val titleAlpha = ObjectAnimator.ofFloat(reasonTitle!!, "alpha", 0f, 1f).apply {
            duration = 300
        }
        val btnAnimatorY = ObjectAnimator.ofFloat(reasonButtons!!, "translationY", -200f, 0f).apply {
            duration = 300
        }
        reasonButtons?.alpha = 0f
        val btnAlpha = ObjectAnimator.ofFloat(reasonButtons!!, "alpha", 0f, 1f).apply {
            duration = 300
        }
        reasonContainer?.alpha = 0f
        val reasonAlpha = ObjectAnimator.ofFloat(reasonContainer!!, "alpha", 0f, 1f).apply {
            duration = 300
        }
        // Every animator is chained with the first one, so all of them start at the same moment.
        animatorSet?.play(titleAnimatorY)?.with(titleAlpha)?.with(btnAnimatorY)?.with(btnAlpha)?.with(reasonAlpha)?.with(backGroundAnim)
        animatorSet?.start()
    }
}
