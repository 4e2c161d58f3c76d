/*
 * Menu dialog for one session with a delete-history row and an optional block row, each row given
 * a click listener that holds this dialog. Callers go through show(), which sets the session and
 * the hideBlock flag before the fragment manager attaches the dialog, so onCreateView finds them
 * already set. Each resume logs a show event to analytics.
 */
package app.roundcorner.style

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsTracker
import app.im.model.Session2 as ImSession
import app.ui.dialog.BaseDialog
import com.galravan.mdlog.MDLog
import sg.olaa.chat.R

class FlashSessionMenuDialog : BaseDialog() {

    private var deleteHistoryView: TextView? = null
    private var blockView: TextView? = null
    /**
     * Set only by show(); a dialog built any other way (as the fragment manager rebuilds it after a
     * rotation) leaves it null.
     */
    var imSession: ImSession? = null
    /**
     * Defaults to true, so the block row stays hidden unless show() passed false, and also
     * whenever the dialog is rebuilt without show().
     */
    private var hideBlock = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_flash_session_menu, container, false)
        deleteHistoryView = view.findViewById(R.id.dialog_session_menu_delete_history)
        blockView = view.findViewById(R.id.dialog_session_menu_block)

        if (hideBlock) {
            blockView?.visibility = View.GONE
        }

        deleteHistoryView?.setOnClickListener(MatchingDeleteClickListener(this))
        blockView?.setOnClickListener(FlashDeleteClickListener(this))

        return view
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("page", "matching.list")
        bundle.putString("action", "delete.option")
        MDLog.e("FirebaseLog", "event:show params: $bundle", null)
        // Runs on every resume, not once per show, and the event is dropped while the tracker's
        // analytics is null.
        AnalyticsTracker.analytics?.logEvent("show", bundle)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Set in onStart because the dialog window exists by then: full width, content height, and
        // a transparent window background so only the inflated layout paints.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun show(fragmentManager: FragmentManager, imSession: ImSession, hideBlock: Boolean) {
            val dialog = FlashSessionMenuDialog()
            dialog.imSession = imSession
            dialog.hideBlock = hideBlock
            dialog.showSafely(fragmentManager, FlashSessionMenuDialog::class.java.simpleName)
        }
    }
}
