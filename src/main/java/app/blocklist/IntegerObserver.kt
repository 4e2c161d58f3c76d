/*
 * Singleton Observer of Int values that skips null updates.
 */
package app.blocklist

import androidx.lifecycle.Observer

object IntegerObserver : Observer<Int> {
    override fun onChanged(num: Int?) {
        if (num != null) {
            num.toInt()
        }
    }
}
