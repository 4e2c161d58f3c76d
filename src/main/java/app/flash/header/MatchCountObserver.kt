package app.flash.header

import androidx.lifecycle.Observer
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

internal class MatchCountObserver(
        private val activity: FlashSessionActivity
) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        // The count itself is ignored. Any emission, even null, marks the view model loaded.
        activity.getViewModel()?.setLoaded(true)
    }

}
