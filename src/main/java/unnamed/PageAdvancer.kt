package unnamed

import kotlin.jvm.internal.Ref.ObjectRef

/** Moves the pager to the next page, wrapping around to the first after the last. */
class PageAdvancer(private val pageCountRef: ObjectRef<Int?>, private val owner: AutoScrollTask) : Runnable {
    override fun run() {
        // With 5 pages, index 4 wraps to 0; others advance by one.
        val nextIndex = owner.pager!!.currentItem.let { if (it == pageCountRef.element!! - 1) 0 else it + 1 }
        owner.pager!!.setCurrentItem(nextIndex, true)
    }
}
