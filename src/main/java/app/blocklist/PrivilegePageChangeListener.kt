/*
 * Keeps the privilege page title in step with the pager: each selected page shows the matching
 * entry from a shared title list, and the scroll callbacks do nothing.
 */
package app.blocklist

import android.annotation.SuppressLint
import androidx.viewpager.widget.ViewPager
import com.zenrodor.colombo.setting.PayListActivity
import com.zenrodor.view.OlaaTextView
import kotlin.jvm.internal.Ref
import sg.olaa.chat.R

class PrivilegePageChangeListener(private val activity: PayListActivity,val pages:Ref.ObjectRef<*>) :ViewPager.OnPageChangeListener {

    @SuppressLint("MissingSuperCall")
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        val title: OlaaTextView = activity.findViewById(R.id.olaaTextView3)!!
        // The Ref must hold a List of CharSequence with at least position plus one entries, e.g.
        // page 2 needs three titles, or this throws.
        title.text = (pages.element as List<*>)[position] as CharSequence
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
