package e.b.a;

import com.apollographql.apollo.fetcher.ResponseFetcher;

/**
 * Stand-in for the obfuscated Apollo ApolloQueryCall: a() cancel, a(callback) enqueue,
 * a(fetcher) responseFetcher.
 */
public interface m_2<T> {
    void a();

    void a(h_2<T> callback);

    m_2<T> a(ResponseFetcher fetcher);
}
