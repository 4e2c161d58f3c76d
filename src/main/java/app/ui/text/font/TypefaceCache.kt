package app.ui.text.font

import android.graphics.Typeface

/**
 * The app's three Gilroy typefaces, each loaded from assets once and shared by OlaaTextView and
 * OlaaEditText.
 */
object TypefaceCache {
    var regular: Typeface? = null
    var medium: Typeface? = null
    var bold: Typeface? = null
}
