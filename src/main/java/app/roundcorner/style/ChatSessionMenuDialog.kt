/*
 * Shows a menu for one chat session with a delete-history entry and a block entry. Each entry is
 * wired to its own click listener, which receives this dialog and reads its session and fragment
 * manager. Callers go through show, which fills session and hideBlock before the dialog is shown,
 * because onCreateView and onResume read them. Each resume logs a show event once the contact's
 * user data arrives, and onStart stretches the window to full width.
 */
package app.roundcorner.style

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.chat.im.UserInfoRepository
import app.im.model.Session2
import app.ui.dialog.BaseDialog
import sg.olaa.chat.R

class ChatSessionMenuDialog : BaseDialog() {
    var session: Session2? = null
    /**
     * Defaults to true, so the block entry stays hidden unless a caller passes false.
     */
    var hideBlock = true

    var deleteHistoryView: TextView? = null
    var blockView: TextView? = null

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager, session: Session2, hideBlock: Boolean) {
            val dialog = ChatSessionMenuDialog()
            dialog.session = session
            dialog.hideBlock = hideBlock
            dialog.showSafely(manager, ChatSessionMenuDialog::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_session_menu, container, false)

        deleteHistoryView = view.findViewById(R.id.dialog_session_menu_delete_history)
        blockView = view.findViewById(R.id.dialog_session_menu_block)
        if (hideBlock) {
            blockView?.visibility = View.GONE
        }

        deleteHistoryView?.setOnClickListener(DeleteHistoryClickListener(this))
        blockView?.setOnClickListener(BlockClickListener(this))

        return view
    }

    override fun onResume() {
        super.onResume()
        val params = Bundle()
        params.putString("page", "chat.list")
        params.putString("action", "history.blacklist")
        // With no session or chatWith user, no observer is added and nothing is logged.
        session?.chatWith?.let { contact ->
            UserInfoRepository.getUserLiveData(contact).observe(this, ShowLogObserver(this, params))
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // A zero color drawable makes the window background transparent, so only the inflated
        // layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(0))
    }
}
