package core.ui.material.theme

import android.graphics.Typeface

/** The font the app's text views use; the Application sets it. */
var materialTypeFace: Typeface = Typeface.DEFAULT
