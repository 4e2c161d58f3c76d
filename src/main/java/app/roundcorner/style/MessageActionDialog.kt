/*
 * Shows a full-width dialog with a transparent background that offers copy and delete actions on a
 * chat message. The static show() builds the dialog and sets its listener and both visibility
 * flags before showing it, because onCreateView reads those flags when the view is inflated. Each
 * click listener is built with a reference to this dialog, so it can reach the dialog's public
 * listener.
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
import app.ui.dialog.BaseDialog
import sg.olaa.chat.R

class MessageActionDialog : BaseDialog() {
    private lateinit var copyView: TextView
    private lateinit var deleteView: TextView
    /**
     * Setting this to false hides the copy option. It is read once in onCreateView, so it has to
     * be set before the dialog is shown.
     */
    private var showCopy = true
    /**
     * Setting this to true hides the delete option. Like showCopy, it is only read when the view
     * is created.
     */
    private var hideDelete = false
    var listener: MessageActionListener? = null

    interface MessageActionListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_chat_message, container, false)
        copyView = view.findViewById(R.id.dialog_select_copy)!!
        deleteView = view.findViewById(R.id.dialog_select_delete)!!
        deleteView.visibility = if (hideDelete) View.GONE else View.VISIBLE
        copyView.visibility = if (!showCopy) View.GONE else View.VISIBLE
        copyView.setOnClickListener(CopyClickListener(this))
        deleteView.setOnClickListener(DeleteMessageClickListener(this))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The window is sized here rather than in onCreateView because the dialog's window is only
     * available once the dialog exists.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager, showCopy: Boolean,
            hideDelete: Boolean, listener: MessageActionListener
        ) {
            // The fields are set after construction but before show(), so onCreateView sees the
            // values the caller passed in.
            val dialog = MessageActionDialog()
            dialog.listener = listener
            dialog.showCopy = showCopy
            dialog.hideDelete = hideDelete
            dialog.show(fragmentManager, MessageActionDialog::class.java.getSimpleName())
        }
    }
}
