/*
 * Gives AttachHooks the context that createConfigContext builds from the target; a null result
 * throws.
 */
package app.dragsort

import android.content.Context
import language.createConfigContext
import hook.AttachHooks

class ContextAttachHook : AttachHooks.Config.ContextProvider {
    override fun provideContext(target: Context): Context {
        return createConfigContext(target)!!
    }
}
