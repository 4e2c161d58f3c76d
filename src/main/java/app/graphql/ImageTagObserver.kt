/*
 * Stores each emitted Image, including null, as the tag of the given view.
 */
package app.graphql

import android.view.View
import androidx.lifecycle.Observer
import com.zenrodor.framework.domain.Image

class ImageTagObserver<T>(val view: View) : Observer<Image?> {
    override fun onChanged(x: Image?) {
        view.tag = x
    }
}
