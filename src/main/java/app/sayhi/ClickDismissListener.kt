/*
 * On any click, resets the VallaRiaStateReviser source; the clicked view is ignored.
 */
package app.sayhi

import android.view.View
import app.vallaria.VallaRiaStateReviser

object ClickDismissListener: View.OnClickListener{
    override fun onClick(v: View?) {
        VallaRiaStateReviser.getInstance().resetSource()
    }
}
