/*
 * Supplies Android's built-in Patterns.WEB_URL as the web address pattern that AutoLinker matches.
 */
package app.photo

import android.util.Patterns
import app.photo.AutoLinker.PatternProvider
import java.util.regex.Pattern

class UrlPatternProvider : PatternProvider {
    val webUrlPattern: Pattern
        get() = Patterns.WEB_URL
}
