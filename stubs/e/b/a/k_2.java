package e.b.a;

import com.apollographql.apollo.fetcher.ResponseFetcher;

/**
 * Stand-in for the obfuscated Apollo ApolloMutationCall: a() cancel, a(callback) enqueue.
 */
public interface k_2<T> {
    void a();

    void a(h_2<T> callback);

    k_2<T> a(ResponseFetcher fetcher);
}
