/*
 * Holds a Context for the live kit code; null until assigned.
 */
package core.kit.live.room.ui.common.app

import android.content.Context

object LiveKitContext {
    @JvmField
    var appContext: Context? = null
}
