/*
 * Click listener singleton whose onClick ignores every click.
 */
package app.feed.image

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
