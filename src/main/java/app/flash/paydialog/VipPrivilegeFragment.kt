/*
 * Privilege fragment variant that keeps the base fragment's view binding and then restyles it: it
 * sets its own title text and cover image, and paints the pay button, the go-to-VIP text and the
 * container border in one yellow color.
 */
package app.flash.paydialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.DrawableIds
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.StringIds
import app.res.PayManager.PaySource
import c.A.N
import androidx.lifecycle.MutableLiveData

/**
 * Defaults are no tag, no commodity data and the SAYHI pay source, all passed straight on to
 * BasePrivilegeFragment.
 */
class VipPrivilegeFragment(tag: String? = null, commodityData: MutableLiveData<ExecuteResult<PayCommodity>>? = null, from: PaySource = PaySource.SAYHI): BasePrivilegeFragment(tag, commodityData, from){

   override fun bindViews(title: TextView, cover: ImageView, payBtn: View, gotoVip: TextView, gotoVipContainer: View) {
        // The base binding runs first, so the settings below replace anything it set on the same
        // views.
        super.bindViews(title, cover, payBtn, gotoVip, gotoVipContainer)
        title.text = getString(StringIds.word_privilege_sayhi_desc)
        // The casts below need the pay button and container backgrounds to be GradientDrawables,
        // or a ClassCastException is thrown.
        cover.setImageResource(DrawableIds.icon_vip_commodity_cover2)
        (payBtn.background as GradientDrawable).setColor(Color.parseColor("#ffc600"))
        gotoVip.setTextColor(Color.parseColor("#ffc600"))
        (gotoVipContainer.background as GradientDrawable).setStroke(N.a(1F), Color.parseColor("#ffc600"))
    }


}
