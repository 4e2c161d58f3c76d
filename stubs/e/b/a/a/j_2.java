package e.b.a.a;

import com.apollographql.apollo.api.Mutation;

/**
 * Stand-in for the obfuscated Apollo Mutation.
 */
@SuppressWarnings("rawtypes")
public interface j_2 extends k_2, Mutation {
}
