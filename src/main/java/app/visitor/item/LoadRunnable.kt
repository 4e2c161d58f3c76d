/*
 * Runs the fragment's synchronous exposure check; VisitorFragment submits it to BackgroundExecutor
 * after each load.
 */
package app.visitor.item

class LoadRunnable(val owner: VisitorFragment) : Runnable {

    override fun run() {
        owner.updateVisibleItems(false)
    }
}
