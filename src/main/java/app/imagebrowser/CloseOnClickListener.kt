/*
 * Click listener that finishes the adapter's activity on any click, whatever view was clicked.
 */
package app.imagebrowser

import android.view.View

class CloseOnClickListener(val adapter: ImagePagerAdapter): View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.activity.finish()
    }
}
