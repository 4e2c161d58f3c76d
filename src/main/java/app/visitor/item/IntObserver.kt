/*
 * Copies each emitted count into the fragment's loadThreshold; a null emission throws.
 */
package app.visitor.item

import androidx.lifecycle.Observer

class IntObserver(val owner: VisitorFragment) : Observer<Int> {

    override fun onChanged(threshold: Int?) {
        owner.loadThreshold = threshold!!
    }
}
