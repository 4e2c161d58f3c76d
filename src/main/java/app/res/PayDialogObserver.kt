/*
 * Observes a result LiveData and, on each change, shows a payment dialog in the host activity. The
 * dialog type depends on the entry source. VISITOR, GREET and FLASH_CHAT each get their own
 * dialog, and any other source gets a BasePrivilegeFragment. The commodity identity from the
 * emitted result and the shared flow-state LiveData are passed into the dialog.
 */
package app.res

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data.model.ChatEntrySource
import app.flash.paydialog.BasePrivilegeFragment
import app.flash.paydialog.FlashPayDialog
import app.flash.paydialog.VipPrivilegeDialog
import app.flash.paydialog.VipPrivilegeFragment
import kotlin.jvm.internal.Ref

class PayDialogObserver<T>(private val flowState: Ref.ObjectRef<MutableLiveData<ExecuteResult<PayCommodity>>?>,
                           private val dialogType: PayManager.PaySource,
                           private val dialogKind: ChatEntrySource,
                           private val host: FragmentActivity?) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast expects every emitted value to be an ExecuteResult; any other type throws
        // ClassCastException. A null result gives a null identity to the dialog.
        val result = value as ExecuteResult<*>
        val commodity = result.result as PayCommodity?
        var dialog: DialogFragment
        dialog = BasePrivilegeFragment(commodity?.identity, flowState.element, dialogType)

        if (dialogKind == ChatEntrySource.VISITOR) {
            dialog = VipPrivilegeDialog(commodity?.identity, flowState.element, dialogType)
        }else if (dialogKind == ChatEntrySource.GREET) {
            dialog = VipPrivilegeFragment(commodity?.identity, flowState.element, dialogType)
        } else if (dialogKind == ChatEntrySource.FLASH_CHAT) {
            // The flash chat dialog gets no commodity identity, only the flow state, a fixed 0 and
            // the pay source.
            dialog = FlashPayDialog(flowState.element, 0, dialogType)
        }
        // host must be non-null by this point; a null activity throws NullPointerException from
        // the !! operator.
        dialog.show(host!!.supportFragmentManager, "SimpleCommodityPayDialog")
    }
}
