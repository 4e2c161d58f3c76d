package core.app.ui.font

import android.graphics.Typeface

/** The app font, loaded once by the Application. */
object FontHolder {
    @JvmField
    var typeface: Typeface? = null
}
