package app.resources.strings2.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob
import kotlin.coroutines.CoroutineContext

/**
 * A scope that runs its work on this context (e.g. Dispatchers.Main).
 */
fun CoroutineContext.createScope(): CoroutineScope = CoroutineScope(this)

/**
 * Starts the block at once in this scope.
 */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = launchJob(block = block)
