package e.b.a.b.a;

import com.apollographql.apollo.api.cache.http.HttpCache;
import com.apollographql.apollo.api.cache.http.HttpCachePolicy;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for Apollo's HttpCacheInterceptor (apollo-http-cache, not served): answers a GraphQL
 * request from the cache or the network as its fetch-strategy header asks, and stores fresh
 * successful answers.
 */
public class g_2 implements Interceptor {
    final b_2 cache;

    public g_2(b_2 cache) {
        this.cache = cache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = request.header(HttpCache.CACHE_KEY_HEADER);
        String strategyName = request.header(HttpCache.CACHE_FETCH_STRATEGY_HEADER);
        // The prefetch header is stripped and never acted on here, unlike Apollo's
        // HttpCacheInterceptor, which handles a prefetch request by fetching from the network and
        // storing the result.
        Request plain = request.newBuilder()
                .removeHeader(HttpCache.CACHE_KEY_HEADER)
                .removeHeader(HttpCache.CACHE_FETCH_STRATEGY_HEADER)
                .removeHeader(HttpCache.CACHE_EXPIRE_TIMEOUT_HEADER)
                .removeHeader(HttpCache.CACHE_EXPIRE_AFTER_READ_HEADER)
                .removeHeader(HttpCache.CACHE_PREFETCH_HEADER)
                .removeHeader(HttpCache.CACHE_DO_NOT_STORE)
                .build();
        if (key == null || key.isEmpty() || strategyName == null) {
            return chain.proceed(plain);
        }
        HttpCachePolicy.FetchStrategy strategy = HttpCachePolicy.FetchStrategy.valueOf(strategyName);
        boolean expireAfterRead = Boolean.parseBoolean(request.header(HttpCache.CACHE_EXPIRE_AFTER_READ_HEADER));
        boolean doNotStore = Boolean.parseBoolean(request.header(HttpCache.CACHE_DO_NOT_STORE));
        switch (strategy) {
            case CACHE_ONLY: {
                Response cached = cached(request, key, expireAfterRead);
                if (cached != null) {
                    return cached;
                }
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(504)
                        .message("Unsatisfiable Request (cache-only)").body(ResponseBody.create(null, new byte[0])).build();
            }
            case CACHE_FIRST: {
                Response cached = cached(request, key, expireAfterRead);
                return cached != null ? cached : network(chain, plain, key, doNotStore);
            }
            case NETWORK_FIRST: {
                try {
                    Response response = network(chain, plain, key, doNotStore);
                    if (response.isSuccessful()) {
                        return response;
                    }
                    Response cached = cached(request, key, expireAfterRead);
                    return cached != null ? cached : response;
                } catch (IOException e) {
                    Response cached = cached(request, key, expireAfterRead);
                    if (cached != null) {
                        return cached;
                    }
                    throw e;
                }
            }
            default:
                return network(chain, plain, key, doNotStore);
        }
    }

    Response cached(Request request, String key, boolean expireAfterRead) {
        Response response = cache.read(key, expireAfterRead);
        if (response == null) {
            return null;
        }
        String timeout = request.header(HttpCache.CACHE_EXPIRE_TIMEOUT_HEADER);
        String served = response.header(HttpCache.CACHE_SERVED_DATE_HEADER);
        if (timeout != null && served != null) {
            long millis = Long.parseLong(timeout);
            if (millis > 0 && System.currentTimeMillis() - Long.parseLong(served) > millis) {
                response.close();
                return null;
            }
        }
        // Cached answers get no from-cache marker header in this stub, unlike Apollo's
        // interceptor, which adds one to responses it serves from the cache.
        return response.newBuilder().request(request).build();
    }

    Response network(Chain chain, Request request, String key, boolean doNotStore) throws IOException {
        Response response = chain.proceed(request);
        if (doNotStore || !response.isSuccessful()) {
            return response;
        }
        return cache.write(response, key);
    }
}
