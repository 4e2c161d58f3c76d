package app.core.kit.collection

import java.util.LinkedList

/**
 * A list that holds at most capacity entries: adding to a full list drops the oldest one.
 */
class BoundedList<T>(private val capacity: Int) : LinkedList<T>() {
    @Synchronized
    override fun add(element: T): Boolean {
        super.add(element)
        while (size > capacity) {
            removeFirst()
        }
        return true
    }
}
