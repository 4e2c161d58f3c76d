/*
 * Opens the HTTP error list screen from the debug activity whenever its view is clicked.
 */
package app.debug.actions

import android.view.View
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.colombo.debug.HttpErrorListActivity

class HttpErrorListClickListener(private val activity: DebugActivity) : View.OnClickListener{
    override fun onClick(v: View?) = HttpErrorListActivity.start(activity)
}
