/*
 * Click handler for the VIP mark on another user's profile, driven by a purchase flag that
 * VipStatusObserver captures.
 */
package app.profile.birthday

import android.view.View
import base.util.ToastUtils
import app.data.model.ChatEntrySource
import app.res.PayManager
import app.res.PayManager.PaySource
import kotlin.jvm.internal.Ref
import sg.olaa.chat.R

internal class VipClickListener(
    private val parent: VipStatusObserver,
    private val purchased: Ref.ObjectRef<Boolean?>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val isPurchased = purchased.element
        // A null flag makes the tap do nothing. True shows an already-purchased toast, and false
        // opens the VIP purchase page with VIP_LOGO as the source.
        if (isPurchased != null) {
            if (isPurchased) {
                ToastUtils.show(R.string.word_already_purchased, false)
            } else {
                PayManager.openCommodityType(ChatEntrySource.VIP, parent.owner.userFragment.activity!!, PaySource.VIP_LOGO)
            }
        }
    }
}
