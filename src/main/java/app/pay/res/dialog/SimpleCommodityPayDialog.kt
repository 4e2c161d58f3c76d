/*
 * Shows the VIP offer in the shared privilege layout. The base fragment binds the views and runs
 * the purchase; this class only sets the title text and chooses which commodity to sell.
 */
package app.pay.res.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.data.model.ChatEntrySource
import app.flash.paydialog.BasePrivilegeFragment
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayManager
import sg.olaa.chat.R

/**
 * The VIP offer: the VIP commodity PayManager prefers (a monthly one, purchased first).
 */
class SimpleCommodityPayDialog(
    result: MutableLiveData<ExecuteResult<PayCommodity>>? = null,
    from: PayManager.PaySource = PayManager.PaySource.COMBINATION
) : BasePrivilegeFragment(null, result, from) {

    override fun bindViews(title: TextView, cover: ImageView, payBtn: View, gotoVip: TextView, gotoVipContainer: View) {
        super.bindViews(title, cover, payBtn, gotoVip, gotoVipContainer)
        title.setText(R.string.word_vip_page_one_desc)
    }

    /**
     * May return null, because the repository's result is passed through unchanged.
     */
    override suspend fun loadCommodity(): PayCommodity? =
        PayManager.getRepository().getCommodityByType(ChatEntrySource.VIP)
}
