/*
 * Stand-in for the context-attach hook library (hook.AttachHooks), which no registry serves.
 * Only the part the app implements is here: the provider that hands back the context to attach
 * in place of the one given (app.dragsort.ContextAttachHook).
 */
package hook

import android.content.Context

object AttachHooks {
    class Config {
        interface ContextProvider {
            fun provideContext(target: Context): Context
        }
    }
}
