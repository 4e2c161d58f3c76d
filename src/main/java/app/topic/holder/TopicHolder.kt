/*
 * Holds a single optional topic reference, empty until something assigns it.
 */
package app.topic.holder

import app.topic.model.TopicItem

class TopicHolder {
    var topic: TopicItem? = null
}
