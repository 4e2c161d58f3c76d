/*
 * Shared click listener whose handler does nothing, so the views it is set on take clicks without
 * effect.
 */
package app.blocklist

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
