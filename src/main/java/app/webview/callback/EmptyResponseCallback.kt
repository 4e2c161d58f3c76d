/*
 * Implements g_2 with an a method that ignores whatever data it receives.
 */
package app.webview.callback

import e.j.a.a.g_2

/**
 * 空的回调
 */
class EmptyResponseCallback : g_2 {
    override fun a(data: String?) {
    }
}
