/*
 * Click handler that closes the given topic detail activity.
 */
package app.topic.ui

import android.view.View
import com.zenrodor.colombo.topic.view.TopicDetailActivity

class BackClickListener(private val activity: TopicDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
