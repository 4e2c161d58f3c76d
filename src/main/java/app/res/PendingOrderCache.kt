/*
 * Lazily created singleton that keeps a mutable list of order ids. getInstance re-checks the
 * volatile instance under a class lock so only one instance is made.
 */
package app.res

import java.util.ArrayList

class PendingOrderCache private constructor() {

    companion object {

        @Volatile
        private var instance: PendingOrderCache? = null

        fun getInstance(): PendingOrderCache {
            return instance ?: synchronized(PendingOrderCache::class.java) {
                instance ?: PendingOrderCache().also { instance = it }
            }
        }

    }

    val pendingOrderIds: MutableList<String> = ArrayList()

    /**
     * Returns the same list object, not a copy.
     */
    val pendingList: MutableList<String>
        get() = pendingOrderIds

}
