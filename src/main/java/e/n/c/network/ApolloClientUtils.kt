package e.n.c.network

import android.app.Application
import com.apollographql.apollo.ApolloClient

class ApolloClientUtils private constructor() {
    private var application: Application? = null
    private val graphql_cache_prefix: String
    private var mApolloClient: ApolloClient? = null
    private val cacheName: String


    /**
     * The holder creates the single instance lazily and thread-safely on the first read of
     * instance.
     */
    private object InstanceHolder {
        internal val INSTANCE = ApolloClientUtils()
    }

    /**
     * Throws until application is set; after that, a null mApolloClient makes the !! throw.
     */
    val apolloClient: ApolloClient
        get() {
            if (application == null) throw IllegalStateException("请先在全局Application中调用 ApolloClientUtils.init() 初始化！")
            return mApolloClient!!
        }

    init {
        graphql_cache_prefix = "${GraphqlResponseParser.cached_data}graphql"
        cacheName = "apolloCache"
    }

    companion object {
        val instance: ApolloClientUtils
            get() = InstanceHolder.INSTANCE
    }
}
