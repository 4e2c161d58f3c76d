/*
 * Process-wide holder of one OkHttpClient, reached through a lazily initialized holder-object
 * singleton. The constructor prepares a builder with timeouts, a retry interceptor, a dispatcher
 * and redirect following. getClient builds the client on its first call and caches it.
 * Interceptors added later change only the builder, so addInterceptor must be called before the
 * first getClient.
 */
package app.network

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpManager private constructor() {
    private var client: OkHttpClient? = null

    private val readTimeout = 25L
    private val writeTimeout = 25L
    /**
     * All timeouts are in seconds: connecting gives up after 5, while reads and writes allow 25.
     */
    private val connectTimeout = 5L
    private var builder: OkHttpClient.Builder?

    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .addInterceptor(RetryInterceptor())

        val dispatcher = Dispatcher()

        // Raises the dispatcher's overall cap on concurrent requests; the per-host limit keeps its
        // default.
        dispatcher.setMaxRequests(100)

        this.builder = builder.dispatcher(dispatcher)
            .followRedirects(true)
    }

    fun addInterceptor(interceptor: Interceptor): OkHttpManager{
        builder?.addInterceptor(interceptor)
        return this
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    @Synchronized
    fun getClient(): OkHttpClient {
        if (client == null) {
            client = builder?.build()
        }
        return client!!
    }

    private object InstanceHolder {
        val instance = OkHttpManager()
    }

    companion object {
        @JvmStatic fun getInstance(): OkHttpManager {
            return InstanceHolder.instance
        }
    }
}
