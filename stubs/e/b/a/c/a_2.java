package e.b.a.c;

import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.fetcher.ResponseFetcher;

/**
 * Stand-in for the obfuscated Apollo ApolloResponseFetchers constant the code uses.
 */
public final class a_2 {
    public static final ResponseFetcher a = ApolloResponseFetchers.NETWORK_ONLY;

    private a_2() {
    }
}
