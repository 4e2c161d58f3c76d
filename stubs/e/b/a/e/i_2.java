package e.b.a.e;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.fetcher.ResponseFetcher;

import e.b.a.h_2;
import e.b.a.k_2;
import e.b.a.m_2;

/**
 * Stand-in for the obfuscated Apollo RealApolloCall: one call of the served client.
 */
public class i_2<T> implements m_2<T>, k_2<T> {
    public ApolloCall<T> call;

    public i_2(ApolloCall<T> call) {
        this.call = call;
    }

    @Override
    public void a() {
        call.cancel();
    }

    @Override
    public void a(h_2<T> callback) {
        call.enqueue(callback);
    }

    public void cancel() {
        call.cancel();
    }

    public i_2<T> cacheHeaders(CacheHeaders cacheHeaders) {
        call = call.cacheHeaders(cacheHeaders);
        return this;
    }

    public void enqueue(ApolloCall.Callback<T> callback) {
        call.enqueue(callback);
    }

    @Override
    public i_2<T> a(ResponseFetcher fetcher) {
        // only queries read the normalized cache; a mutation always goes to the network
        if (call instanceof ApolloQueryCall) {
            call = ((ApolloQueryCall<T>) call).responseFetcher(fetcher);
        }
        return this;
    }
}
