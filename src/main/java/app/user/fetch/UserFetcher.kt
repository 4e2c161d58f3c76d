/*
 * Starts user lookups on the shared Apollo client, picking a query and cache policy from an
 * integer code and routing each response to one of this package's callback classes. loadUser sends
 * the profile query with the current coordinates. loadUserWithPolicy sends the plain user query.
 * For both methods, code 2 reads only the HTTP cache, and its callback then always calls the same
 * method again with code 1, so one request can give a cached result and then a network result.
 * Responses are delivered through BackgroundExecutor.handler().
 */
package app.user.fetch

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.location.LocationHelper
import e.n.c.network.ApolloClientUtils
import app.graphql.GetUserProfileQuery
import app.graphql.GetUserQuery
import common.thread.BackgroundExecutor
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.zenrodor.framework.domain.User

object UserFetcher {

    /**
     * fetchPolicy: 2 = cache only, then network; 1 = network only
     */
    fun loadUser(userId: String, callBack: UserLoadCallback, fetchPolicy: Int) {
        // Code 2 reads only the HTTP cache, through RelationUserCallback, which then re-enters
        // here with code 1. Any code other than 1 or 2 starts no request and never calls the
        // callback.
        if (fetchPolicy == 2) {
            // With no known location, lat and lng are both sent as null. The code 1 branch builds
            // the same query, so both steps look up the same profile.
            val location = LocationHelper.getInstance().currentLocation
            ApolloClientUtils.instance.apolloClient
                .query(
                    GetUserProfileQuery.builder()
                        .uid(userId)
                        .lat(if (location == null) null else location.latitude)
                        .lng(if (location == null) null else location.longitude)
                        .build() as Query<Operation.Data, GetUserProfileQuery.UserProfileData, Operation.Variables>
                )
                .httpCachePolicy(HttpCachePolicy.CACHE_ONLY)
                .enqueue(
                    ApolloCallback(
                        RelationUserCallback(
                            callBack,
                            userId
                        ),
                        BackgroundExecutor.handler()
                    )
                )
        } else if (fetchPolicy == 1) {
            // Code 1 skips both the HTTP cache and Apollo's normalized cache.
            // RelationFailureCallback reports the user with fromCache false or forwards the error,
            // ending the chain.
            val location = LocationHelper.getInstance().currentLocation
            ApolloClientUtils.instance.apolloClient
                .query(
                    GetUserProfileQuery.builder()
                        .uid(userId)
                        .lat(if (location == null) null else location.latitude)
                        .lng(if (location == null) null else location.longitude)
                        .build() as Query<Operation.Data, GetUserProfileQuery.UserProfileData, Operation.Variables>
                )
                .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .enqueue(
                    ApolloCallback(
                        RelationFailureCallback(
                            callBack
                        ),
                        BackgroundExecutor.handler()
                    )
                )
        }
    }

    /**
     * apollo三种缓存策略
     * fetchPolicy: 1 = network only, 2 = cache only, then network, 3 = cache first
     */
    fun loadUserWithPolicy(userId: String, callBack: UserLoadCallback, fetchPolicy: Int) {
        // Code 1 ends a chain: UserDataCallback reports fromCache false or forwards the failure.
        // Codes outside 1 to 3 start nothing and leave the callback uncalled.
        if (fetchPolicy == 1) {
            ApolloClientUtils.instance.apolloClient
                .query(GetUserQuery.builder().uid(userId).build() as Query<Operation.Data, GetUserQuery.Data, Operation.Variables>)
                .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .enqueue(
                    ApolloCallback(
                        UserDataCallback(
                            callBack
                        ),
                        BackgroundExecutor.handler()
                    )
                )
        } else if (fetchPolicy == 2) {
            // For code 2, RetryUserCallback reports a cached hit, then always re-enters with code
            // 1. A caller may therefore see onSuccess(user, true) and then onSuccess(user, false).
            ApolloClientUtils.instance.apolloClient
                .query(GetUserQuery.builder().uid(userId).build() as Query<Operation.Data, GetUserQuery.Data, Operation.Variables>)
                .httpCachePolicy(HttpCachePolicy.CACHE_ONLY)
                .enqueue(
                    ApolloCallback(
                        RetryUserCallback(
                            userId,
                            callBack
                        ), BackgroundExecutor.handler()
                    )
                )
        } else if (fetchPolicy == 3) {
            // Code 3 is one cache-first request with no follow-up; UserCallback reports with
            // fromCache true.
            ApolloClientUtils.instance.apolloClient
                .query(GetUserQuery.builder().uid(userId).build() as Query<Operation.Data, GetUserQuery.Data, Operation.Variables>)
                .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
                .enqueue(ApolloCallback(UserCallback(callBack), BackgroundExecutor.handler()))
        }
    }

    /**
     * Each lookup gives zero, one or two onSuccess calls, depending on the code and on whether
     * each response contains a user. onFailure comes only from a network-only step or from code 3,
     * never from a cache-only read.
     */
    interface UserLoadCallback {
        fun onSuccess(user: User, fromCache: Boolean)
        fun onFailure(errorCode: Int, message: String?)
    }
}
