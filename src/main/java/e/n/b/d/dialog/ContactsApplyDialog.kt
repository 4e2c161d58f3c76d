/*
 * Shows a two-button confirmation dialog whose message and button labels live in mutable fields
 * and whose actions are pluggable callbacks. The constructor only stores values. onCreate inflates
 * the layout, copies the three strings into the views and fires onShow. It then wires the buttons
 * to CancelClickListener and GoClickListener, which call onCancel and onGo. Neither button
 * dismisses the dialog by itself, so those callbacks must do that.
 */
package e.n.b.d.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import sg.olaa.chat.R

class ContactsApplyDialog : Dialog {

    var onCancel: ((ContactsApplyDialog) -> Unit)? = null
    var onGo: ((ContactsApplyDialog) -> Unit)? = null
    var onShow: ((ContactsApplyDialog) -> Unit)? = null
    /**
     * The three texts are read only once, in onCreate, so changing them after the dialog is
     * created does not update the views.
     */
    var content: String
    var cancelText: String
    var goText: String

    /**
     * A null activity throws at the !! before the dialog is built; every other argument defaults
     * to empty text or no callback.
     */
    constructor(
        activity: FragmentActivity?,
        content: String = "",
        cancelText: String = "",
        goText: String = "",
        onCancel: ((ContactsApplyDialog) -> Unit)? = null,
        onGo: ((ContactsApplyDialog) -> Unit)? = null,
        onShow: ((ContactsApplyDialog) -> Unit)? = null
    ) : super(
        activity!!,
        R.style.BaseDialogStyle
    ) {
        this.content = content
        this.cancelText = cancelText
        this.goText = goText
        this.onCancel = onCancel
        this.onGo = onGo
        this.onShow = onShow
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_contacts_apply)

        val contentTv = this.findViewById<TextView>(R.id.olaaTextView2)!!
        val closeTv = this.findViewById<TextView>(R.id.close_tv)!!
        val applyTv = this.findViewById<TextView>(R.id.to_evaluate_tv)!!

        contentTv.text = this.content
        closeTv.text = this.cancelText
        applyTv.text = this.goText
        // onShow runs after the texts are set but before the buttons get their listeners.
        onShow?.invoke(this)

        closeTv.setOnClickListener(CancelClickListener(this))
        applyTv.setOnClickListener(GoClickListener(this))
    }
}
