/*
 * Reacts to a pay-commodity result. If the result succeeded and was purchased, and the manager has
 * no share quota and remainCount 0, it shows FlashSimplePayDialog and stops. Otherwise it opens
 * the match dialog and observes the two LiveData it returns, with the activity as lifecycle owner.
 */
package app.vallaria

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.flash.paydialog.FlashSimplePayDialog
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayManager.PaySource
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref

class VallaRiaPayObserver<T>(private val helper: VallaRiaManager,
                              private val payRequest: PaySource,
                              val viewModelFactory: MutableLiveData<ExecuteResult<PayCommodity>>,
                              private val activity: FragmentActivity,
                              val countLiveData: MutableLiveData<Int>) : Observer<ExecuteResult<PayCommodity>> {


    override fun onChanged(it: ExecuteResult<PayCommodity>) {
        if (it.succeeded) {
            // Example: succeeded, purchased, hasShareQuota false and remainCount 0 shows the
            // simple pay dialog. With remainCount 1 the code falls through to the match dialog.
            if (it.result!!.purchased && !helper.hasShareQuota() && helper.remainCount == 0) {
                FlashSimplePayDialog().also { dialog ->
                    dialog.payMode = payRequest
                    dialog.priceData = viewModelFactory
                }.show(activity.supportFragmentManager, "performSimplePayVallaRia")
                return
            }
        }
        // The first LiveData is relayed into viewModelFactory, and the second into countLiveData.
        helper.openMatchDialog(activity.supportFragmentManager, payRequest).also {
            it.first?.observe(activity, VallaRiaStateObserver<T>(this))
            it.second?.observe(activity, FlashCountObserver<T>(this))
        }
    }

}
