package e.b.a.a_2;

/**
 * Stand-in for the obfuscated Apollo ApolloCall.StatusEvent.
 */
public enum b_2 {
    SCHEDULED, FETCH_CACHE, FETCH_NETWORK, COMPLETED
}
