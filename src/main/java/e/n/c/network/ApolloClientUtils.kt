/*
 * Process-wide singleton, created lazily through a nested holder object, that stores the app's
 * ApolloClient along with a fixed cache name and GraphQL endpoint. Callers must assign context and
 * apolloClient before they read the client.
 */
package e.n.c.network

import android.app.Application
import e.b.a.j_2 as ApolloClient

class ApolloClientUtils private constructor() {
    var context: Application? = null
    private val graphql_cache_prefix: String
    private var mApolloClient: ApolloClient? = null
    val cacheName: String

    /** The GraphQL endpoint: the REST base address plus "graphql". */
    val serverUrl: String
        get() = graphql_cache_prefix


    private object InstanceHolder {
        internal val INSTANCE = ApolloClientUtils()
    }

    @get:JvmName("apolloClient")
    var apolloClient: ApolloClient
        get() {
            // Throws until context is set. After that, a client that was never assigned still
            // fails with NullPointerException at the !! below.
            if (context == null) throw IllegalStateException("请先在全局Application中调用 ApolloClientUtils.init() 初始化！")
            return mApolloClient!!
        }
        set(value) {
            mApolloClient = value
        }

    fun getApolloClient(): ApolloClient = apolloClient

    fun client(): ApolloClient = apolloClient

    init {
        // Computed once when the singleton is created, so later changes to baseUrl never reach
        // serverUrl.
        graphql_cache_prefix = "${GraphqlResponseParser.baseUrl}graphql"
        cacheName = "apolloCache"
    }

    companion object {
        @get:JvmName("instance")
        val instance: ApolloClientUtils
            get() = InstanceHolder.INSTANCE

        @JvmStatic
        fun getInstance(): ApolloClientUtils = instance
    }
}
