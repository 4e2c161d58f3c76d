/*
 * Builds and sends the nearby feed query once a location arrives, then hands the response to
 * NearbyFeedCallback. Each configured channel filter becomes either the user's saved choice or its
 * default conditions. The filters are attached only when at least one pair results. The refresh
 * flag chooses between the first page and the view model's endCursor, and cacheFirst chooses the
 * Apollo response fetcher. A location error or a null location ends in the view model's failed
 * state, while disabled location services only show a toast.
 */
package app.feed

import android.location.Location
import android.widget.Toast
import app.graphql.FeedQuery
import app.data.model.UserSessionKey as FeedFilterInput
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import common.util.DisplayUtils
import app.core.kit.config.LogConfig
import app.location.LocationHelper
import app.logger.LogcatLogger
import e.n.c.network.ApolloClientUtils
import prefs.user.UserPreferences
import sg.olaa.chat.R

class NearbyFeedLocationCallback(private val viewModel: NearbyViewModel, private val refresh: Boolean, private val cacheFirst: Boolean) : LocationHelper.LocationCallback() {

    override fun onLocationReceived(location: Location) {
        if (location != null) {
            (viewModel.log as LogcatLogger).logDebug("refresh:$refresh,location.latitude:${location.latitude},location.longitude:${location.longitude}")
            val builder = FeedQuery.builder()
            builder.lat = location.latitude
            builder.lng = location.longitude
            // When there is no channel filter config, the query is sent without any filters.
            LogConfig.olaaConfig?.feedChannelFilter?.let { feedChannelFilter ->
                val filters = ArrayList<FeedFilterInput>()
                for (config in feedChannelFilter) {
                    // A config without a name cannot form a filter pair, so it is skipped.
                    if (config.name.isNullOrEmpty()) {
                        continue
                    }
                    // A condition the user picked before wins over the configured defaults
                    val itemName = UserPreferences.getUserString("nearby_filter_${config.name}", "")
                    // For example, a saved value "x" under nearby_filter_age gives the single pair
                    // (age, x), and that channel's conditions are not read.
                    if (itemName.isNotEmpty()) {
                        val name = config.name!!
                        DisplayUtils.checkNotNull(name, "name == null")
                        DisplayUtils.checkNotNull(itemName, "condition == null")
                        filters.add(FeedFilterInput(name, itemName))
                        continue
                    }
                    if (config.conditions.isNullOrEmpty()) {
                        continue
                    }
                    // Every condition whose default is true and whose name is set is added, so one
                    // channel can contribute several pairs. A false or null default adds nothing.
                    for (item in config.conditions!!) {
                        if (item.default != null) {
                            if (item.default!! && item.name != null) {
                                val name = config.name!!
                                val condition = item.name!!
                                DisplayUtils.checkNotNull(name, "name == null")
                                DisplayUtils.checkNotNull(condition, "condition == null")
                                filters.add(FeedFilterInput(name, condition))
                            }
                        }
                    }
                }
                // An empty list is never sent; in that case the filters argument is left unset.
                if (filters.isNotEmpty()) {
                    builder.filters(filters)
                }
            }
            builder.channelName = viewModel.channelName
            // A refresh always asks for the first page with "0", and a load-more continues from
            // the view model's endCursor.
            if (refresh) {
                builder.after("0")
            } else {
                builder.after(viewModel.endCursor)
            }
            // CACHE_AND_NETWORK can answer from the cache and then again from the network, so
            // NearbyFeedCallback may run twice for one request. CACHE_FIRST answers once.
            val call = (ApolloClientUtils.instance.apolloClient.query<FeedQuery.Data>(builder.build()) as ApolloQueryCall<FeedQuery.Data>)
                    .responseFetcher(if (cacheFirst) ApolloResponseFetchers.CACHE_FIRST else ApolloResponseFetchers.CACHE_AND_NETWORK)
            // The response is delivered on the background handler together with the refresh flag.
            call.enqueue(ApolloCallback(NearbyFeedCallback(viewModel, refresh), BackgroundExecutor.handler()))
        } else {
            viewModel.showFailedState()
        }
    }

    /**
     * When location services are off, the list stays as it is and only a short toast is shown.
     */
    override fun onLocationDisabled() {
        ToastUtils.show(DisplayUtils.getString(R.string.location_please_open_gps), Toast.LENGTH_SHORT, false)
    }

    override fun onLocationError() {
        viewModel.showFailedState()
    }

}
