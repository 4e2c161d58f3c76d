/*
 * Dismisses the praise dialog when its close view is tapped.
 */
package app.praise.dialog

import android.view.View

internal class CloseClickListener(private val dilog: AppPraiseDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dilog.dismiss()
    }
}
