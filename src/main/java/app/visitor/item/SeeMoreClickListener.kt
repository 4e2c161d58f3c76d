/*
 * Opens the visitor pay flow when the see-more view is tapped and reloads the fragment's list once
 * the flow reports success. The result is observed with the fragment as lifecycle owner, so
 * delivery stops once the fragment is destroyed.
 */
package app.visitor.item

import android.view.View
import app.data.model.ChatEntrySource
import app.res.PayManager

class SeeMoreClickListener(val owner: VisitorFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = owner.getActivity()
        if (activity != null) {
            PayManager.openCommodityType(ChatEntrySource.VISITOR, activity, PayManager.PaySource.VISITORS).observe(owner, RefreshObserver(this))
        }
    }
}
