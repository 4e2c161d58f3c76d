/*
 * Writes ChatHistoryQuery's queryParam variable under the name queryParam, using the value
 * returned by the queryParam object's a() method.
 */
package app.graphql;

import java.io.IOException;

public class QueryParamWriter implements e.b.a.a.g_2 {
    public final ChatHistoryQuery.Variables variables;

    public QueryParamWriter(ChatHistoryQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 inputWriter) throws IOException {
        inputWriter.a("queryParam", this.variables.queryParam.a());
    }
}
