/*
 * Turns a view count into a localized phrase, rounding large counts down to a round figure.
 */
package app.topic.select

import c.AppContext
import sg.olaa.chat.R

object TopicViewsFormatter {
    /**
     * @param topicViwes topic views count
     * @return description words of topic views count
     */
    @JvmStatic
    fun formatViewCount(topicViwes: Int): String {
        val context = AppContext.getContext()
        // Counts from 0 to 99 are shown exactly. Larger counts use the big-number string after
        // integer division drops the lower digits: 345 gives 300, 4567 gives 4000, and 123456
        // gives 120000. A negative count falls into the last branch, so -5 gives 0.
        return if (topicViwes in 0..99) {
            context.getString(R.string.topic_views_desc, topicViwes.toString())
        } else if (topicViwes in 100..999) {
            context.getString(R.string.topic_views_big_num_desc, ((topicViwes / 100) * 100).toString())
        } else if (topicViwes in 1000..9999) {
            context.getString(R.string.topic_views_big_num_desc, ((topicViwes / 1000) * 1000).toString())
        } else {
            context.getString(R.string.topic_views_big_num_desc, ((topicViwes / 10000) * 10000).toString())
        }
    }

}
