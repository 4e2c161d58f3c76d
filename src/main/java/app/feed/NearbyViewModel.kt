/*
 * Holds the nearby feed's list state and starts loads. Each load is gated on N.b for fine
 * location, then hands a NearbyFeedLocationCallback to LocationHelper. NearbyFeedCallback writes
 * items, loadedIds, endCursor and startTime back here and posts models, pages and userIds. When
 * the gate fails, the list is replaced by a single location-permission item.
 */
package app.feed

import android.Manifest
import e.n.c.cement.viewmodel.CementState
import e.n.c.cement.viewmodel.CementViewModel
import app.location.LocationHelper
import app.location.LocationUpdateType
import app.logger.LogcatLogger
import app.logger.Logger
import app.nearby.ui.LocationPermissionItem
import app.recycler.items.ListItem
import app.state.FlagHolder
import c.A.N
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus

class NearbyViewModel : CementViewModel() {

    var startTime = System.currentTimeMillis()

    val items = mutableListOf<ListItem<*>>()
    /**
     * Starting cursor; it stays unchanged whenever the server returns an empty one.
     */
    var endCursor = "0"

    val loadedIds = hashSetOf<String>()
    val userIds = MutableLiveData<List<String>>()
    var sessionId: String = ""
    /** The feed channel this list shows (the tab's "channel_key"). */
    var channelName: String = ""
    val log: Logger = LogcatLogger("NearbyViewModel")

    /**
     * showEmptyState and showFailedState both post one LocationPermissionItem as a refreshed page
     * with no next page, together with page code 3.
     */
    fun showEmptyState() {
        val models = mutableListOf<ListItem<*>>()
        models.add(LocationPermissionItem())

        pages.setValue(3)

        this.models.setValue(CementState(page, pageSize, true, false, models))
    }

    fun showFailedState() {
        val models = mutableListOf<ListItem<*>>()
        models.add(LocationPermissionItem())

        pages.setValue(3)

        this.models.setValue(CementState(page, pageSize, true, false, models))
    }

    fun refreshIfStale() {
        // 如果列表为空在异步加载；如果过了15分钟在异步加载
        if (items.isEmpty() || Math.abs(System.currentTimeMillis() - startTime) > 15 * 60 * 1000L) {
            load(true, true)
        }
    }

    /**
     * A refresh posts a FlagHolder event and page code 1 first, so a refresh that stops at the
     * permission check has still sent both.
     */
    fun load(refresh: Boolean, useCache: Boolean) {
        if (refresh) {
            EventBus.getDefault().post(FlagHolder())

            pages.setValue(1)
        }

        // If N.b returns false for ACCESS_FINE_LOCATION, the failed state is shown and no location
        // is requested.
        if (!N.b(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showFailedState()
                return
        }

        // Refreshes ask for an immediate location, while load-more accepts the fifteen-minute
        // cached type.
        val updateType: LocationUpdateType = if (refresh) {
            LocationUpdateType.IMMEDIATELY

        } else {
            LocationUpdateType.GET_FIFTEEN_MINIUTES_CACHE
        }
        val callback = NearbyFeedLocationCallback(this, refresh, useCache)
        // 获取当前位置
        LocationHelper.getInstance().getLocation(callback, updateType)
    }

    override fun setLoading(isRefresh: Boolean) {
        // One flag serves as both refresh and useCache, so refreshes pass useCache true and
        // load-more passes false.
        load(isRefresh, isRefresh)
    }
}
