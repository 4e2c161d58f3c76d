// Stand-in for the Kotlin helpers the album picker library carries under obfuscated names
// (a Matisse fork, served by no registry): a list of views, a coroutine scope and a launch.
package e.q.a.c.e

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object d_2 {
    @JvmStatic
    fun <T> c(vararg items: T): MutableList<T> = arrayListOf(*items)

    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun a(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
