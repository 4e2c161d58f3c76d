/*
 * A second click listener singleton that also does nothing on click.
 */
package app.feed.image

import android.view.View

internal object EmptyClickListenerAlt : View.OnClickListener {
    override fun onClick(v: View?) {
        // NoOp
    }
}
