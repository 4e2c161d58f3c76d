package e.b.a.a;

import com.apollographql.apollo.api.Query;

/**
 * Stand-in for the obfuscated Apollo Query.
 */
@SuppressWarnings("rawtypes")
public interface n_2 extends k_2, Query {
}
