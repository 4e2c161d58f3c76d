package e.b.a;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;

import e.b.a.e.i_2;

/**
 * Stand-in for the obfuscated Apollo ApolloClient: a(operation) starts a call on the served
 * client it holds; query/mutate are the served client's own.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class j_2 {
    public final ApolloClient client;

    public j_2(ApolloClient client) {
        this.client = client;
    }

    public <T> i_2<T> a(e.b.a.a.n_2 query) {
        return new i_2<>(client.query((Query) query));
    }

    public <T> i_2<T> a(e.b.a.a.j_2 mutation) {
        return new i_2<>(client.mutate((Mutation) mutation));
    }

    public <T> ApolloQueryCall<T> query(e.b.a.a.n_2 query) {
        return client.query((Query) query);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloQueryCall<T> query(Query<D, T, V> query) {
        return client.query(query);
    }

    public <T> i_2<T> mutate(e.b.a.a.j_2 mutation) {
        return new i_2<>(client.mutate((Mutation) mutation));
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloMutationCall<T> mutate(Mutation<D, T, V> mutation) {
        return client.mutate(mutation);
    }
}
