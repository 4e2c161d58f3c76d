/*
 * Copies each emitted value into the fragment's hasMore flag; a null emission throws.
 */
package app.visitor.item

import androidx.lifecycle.Observer

class BooleanObserver(val owner: VisitorFragment) : Observer<Boolean> {

    override fun onChanged(hasMore: Boolean?) {
        owner.hasMore = hasMore!!
    }
}
