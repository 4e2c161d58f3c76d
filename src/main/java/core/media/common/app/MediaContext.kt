/*
 * Holds a Context for the media code; null until assigned.
 */
package core.media.common.app

import android.content.Context

object MediaContext {
    @JvmField
    var context: Context? = null
}
