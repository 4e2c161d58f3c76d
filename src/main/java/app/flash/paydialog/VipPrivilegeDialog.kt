/*
 * A privilege page built on BasePrivilegeFragment, which receives all constructor arguments
 * unchanged. In bindViews it restyles the base's views with its own title text and cover image. It
 * also applies one green colour to the pay button fill, the link text and the link border. The
 * styling runs after the base binding, so it overrides whatever the base applied.
 */
package app.flash.paydialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayManager.PaySource
import app.res.R
import java.util.HashMap
import c.A.N

class VipPrivilegeDialog(s: String? = null, q: MutableLiveData<ExecuteResult<PayCommodity>>? = null, from: PaySource = PaySource.VISITORS) : BasePrivilegeFragment(s, q, from) {

    override fun bindViews(
        title: TextView,
        cover: ImageView,
        payBtn: View,
        gotoVip: TextView,
        gotoVipContainer: View
    ) {
        super.bindViews(title, cover, payBtn, gotoVip, gotoVipContainer)
        // Any failure, such as a background that is not a GradientDrawable, is printed and leaves
        // the remaining styling undone.
        try {
            title.text = getString(R.string.word_vip_page_five_desc)
            cover.apply {
                setImageResource(R.drawable.icon_vip_commodity_cover3)
            }
            (payBtn.background as GradientDrawable).apply {
                setColor(Color.parseColor("#5CCF8E"))
            }
            gotoVip.apply {
                setTextColor(Color.parseColor("#5CCF8E"))
            }
            (gotoVipContainer.background as GradientDrawable).apply {
                setStroke(N.a(1.0f), Color.parseColor("#5CCF8E"))
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Cleared in onDestroyView; while null, clearing does nothing.
     */
    private var cachedViews: HashMap<*, *>? = null

    private fun clearViewCache() {
        cachedViews?.clear()
    }

}
