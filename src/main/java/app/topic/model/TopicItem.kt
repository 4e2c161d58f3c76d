/*
 * Builds a `TopicItem` from a `MomentTopic`. It copies the id, the name and `viewedCount` into
 * `viewCount`, and turns the album into a list of `Image` objects. `images` stays null unless the
 * album has entries.
 */
package app.topic.model

import app.bridge.MomentTopic
import com.zenrodor.framework.domain.Image

class TopicItem {
    var id = ""
    var name = ""
    var viewCount = 0
    var images: MutableList<Image>? = null

    companion object {
        @JvmStatic
        fun fromMomentTopic(momentTopic: MomentTopic): TopicItem {
            val item = TopicItem()
            item.id = momentTopic.id
            item.name = momentTopic.name
            item.viewCount = momentTopic.viewedCount
            // A null or empty album leaves `images` null rather than an empty list. Otherwise each
            // album entry becomes one `Image` in the same order, with `thumbnailUrl`,
            // `facecropUrl`, `mediumUrl` and `originalUrl` copied into `thumbnail`, `facecropUrl`,
            // `middleUrl` and `originUrl`.
            momentTopic.album?.run {
                if (this.isNotEmpty()) {
                    item.images = mutableListOf()
                    for (album in this) {
                        val image = Image().apply {
                            thumbnail = album.thumbnailUrl
                            facecropUrl = album.facecropUrl
                            middleUrl = album.mediumUrl
                            originUrl = album.originalUrl
                        }
                        item.images?.add(image)
                    }
                }
            }
            return item
        }
    }
}
