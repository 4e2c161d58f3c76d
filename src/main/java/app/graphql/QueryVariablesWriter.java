/*
 * Writes SearchQuery variables: t as its code, q always, then after and before only when each
 * one's b flag is set.
 */
package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class QueryVariablesWriter implements g_2 {
    final SearchQuery.Variables variables;

    public QueryVariablesWriter(SearchQuery.Variables variables) {
        this.variables = variables;
    }

    public void a(h_2 writer) throws IOException {
        writer.a("t", this.variables.t.code);
        writer.a("q", this.variables.q);
        // Unset cursors are left out rather than written as null. With only after set, the output
        // holds t, q and after.
        if (this.variables.after.b) {
            writer.a("after", this.variables.after.a);
        }
        if (this.variables.before.b) {
            writer.a("before", this.variables.before.a);
        }
    }
}
