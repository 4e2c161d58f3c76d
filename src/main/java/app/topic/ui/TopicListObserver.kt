/*
 * Applies each list state from the topic view model to the select screen's adapter. On the way, it
 * pre-selects the topic whose id the activity already holds, then tells the recycler that loading
 * has finished.
 */
package app.topic.ui

import androidx.lifecycle.Observer
import e.n.c.cement.viewmodel.CementState
import app.graphql.ResourceIds
import app.topic.select.Selectable
import com.zenrodor.colombo.topic.view.TopicSelectActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView

class TopicListObserver<T>(private val activity: TopicSelectActivity) : Observer<T> {
    override fun onChanged(cementState: T) {
        val state = cementState as CementState
        activity.getAdapter().isRefreshing = state.refreshing
        for (m in state.models) {
            if (m is Selectable) {
                // Nothing is pre-selected when the activity has no selected id or an empty one.
                if (!activity.getSelectedTopicId().isNullOrEmpty()) {
                    if (m.getId() == activity.getSelectedTopicId()) {
                        // An item is marked only while the activity holds no selected topic
                        // object. So once a topic is held, later emissions leave the selection
                        // alone even if a matching model appears again.
                        if (activity.getSelectedTopic() == null) {
                            m.select()
                            activity.setSelectedTopic(m)
                            activity.setSelectedTopicName(m.getName())
                        }
                    }
                }

            }
        }
        // Items are set after the loop, so the adapter receives models whose selection flag is
        // already updated.
        activity.getAdapter().setItems(state.models)
        activity.findViewById<LoadMoreRecyclerView>(ResourceIds.topics_content_lrv)!!.finishLoading()
    }

}
