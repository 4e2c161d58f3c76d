/*
 * Opens a FeedFilterDialog on the fragment's host activity when clicked, doing nothing if the
 * fragment is detached or its activity is finishing.
 */
package app.explore.nearby

import android.view.View

class MomentsDialogClickListener(private val fragment:NearbyTabFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing) {
            val dialog = FeedFilterDialog()
            dialog.show(activity.supportFragmentManager, NearbyTabFragment::class.java.simpleName)
        }
    }
}
