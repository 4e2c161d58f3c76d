package app.flash.header

import androidx.lifecycle.Observer
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

internal class MatchCountObserver(
        private val activity: FlashSessionActivity
) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        // The count itself is ignored. Any emission, even null, (a flash session was saved) reloads the list.
        activity.getViewModel()?.setLoading(true)
    }

}
