/*
 * Card model built from a feed query card. fromFlashCard copies title and description, using empty
 * strings for nulls. It converts each material entry's user to a UserProfile, keeping their order.
 * A null material leaves nearbyUsers empty.
 */
package app.feed.model

import app.graphql.FeedQuery
import app.model.UserProfile

class FlashCard {
    var title = ""
    var description = ""
    val nearbyUsers: MutableList<UserProfile> = mutableListOf()

    companion object {
        fun fromFlashCard(flashCard: FeedQuery.AsVallaRiaCard): FlashCard {
            val item = FlashCard()
            item.title = flashCard.title ?: ""
            item.description = flashCard.desc ?: ""
            if (flashCard.material != null) {
                for (userCard in flashCard.material) {
                    item.nearbyUsers.add(UserProfile.fromQueryUser(userCard.user.fragments.nearbyUser))
                }
            }
            return item
        }
    }
}
