/*
 * Binds clicks on a list item's button so that tapping it opens the album step of feed publishing
 * from the given fragment.
 */
package app.engagement.list

import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.item.SayHiItem
import app.recycler.items.ListItem
import com.zenrodor.colombo.user.utils.GotoPublishFeedUtils
import e.q.a.c.e.d_2

class PublishAlbumItemBinder(val fragment: MyFeedListFragment, holderClass: Class<*>) : ItemClickBinder<SayHiItem.ClickHolder>(holderClass) {


    /**
     * The view, holder, position and model are all ignored; every click performs the same
     * navigation.
     */
    override fun onItemClick(view: View, viewHolder: SayHiItem.ClickHolder, position: Int, rawModel: ListItem<*>) {
        GotoPublishFeedUtils.gotoPublishFeedAlbum(fragment)
    }

    override fun getClickableViews(viewHolder: SayHiItem.ClickHolder): List<View> {
        return d_2.c(viewHolder.button)
    }
}
