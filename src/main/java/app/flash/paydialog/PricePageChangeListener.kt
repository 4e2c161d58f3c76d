/*
 * On each page selection, sets the VIP dialog's title and description from the owner's titles and
 * descriptions lists at that index. It shows the olaaTextView view only on the first page. Both
 * lists need an entry for every page index, or the lookup throws.
 */
package app.flash.paydialog

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.res.R
import com.zenrodor.view.OlaaTextView

class PricePageChangeListener(private val fragment: VipCommodityPayDialog.VipDialog) :ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        fragment.findViewById<OlaaTextView>(R.id.commodity_title_tv).text = fragment.owner.titles[position]
        fragment.findViewById<OlaaTextView>(R.id.commodity_desc_tv).text = fragment.owner.descriptions[position]
        if (position == 0) {
            fragment.findViewById<OlaaTextView>(R.id.olaaTextView).visibility = View.VISIBLE
        } else fragment.findViewById<OlaaTextView>(R.id.olaaTextView).visibility = View.GONE
    }
}
