package e.b.a.a;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the obfuscated Apollo Response: b data, c_4 errors, d extensions (empty:
 * the served 1.0 runtime drops them), read from the served runtime's Response.
 */
public final class o<T> {
    public final k_2 a;
    public final T b;
    public final List<Error> c_4;
    public final Map<String, Object> d;

    public o(Response<T> response) {
        this.a = response.operation() instanceof k_2 ? (k_2) response.operation() : null;
        this.b = response.data();
        this.c_4 = response.errors();
        // the served 1.0 runtime does not keep a response's extensions
        this.d = java.util.Collections.emptyMap();
    }
}
