/*
 * Callable with any view; resets the VallaRiaStateReviser source, the same as
 * ClickDismissListener.
 */
package app.sayhi

import android.view.View
import app.vallaria.VallaRiaStateReviser

object DismissViewFunction:((View)->Unit){
    override fun invoke(view: View) {
        VallaRiaStateReviser.getInstance().resetSource()
    }
}
