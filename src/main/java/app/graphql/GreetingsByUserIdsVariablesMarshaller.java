/*
 * Writes the query variables as a single list named "fromIds" and leaves the items to
 * IdListWriter2, which reads them back from this marshaller's variables.
 */
package app.graphql;

import java.io.IOException;

public class GreetingsByUserIdsVariablesMarshaller implements e.b.a.a.g_2 {
    public final GreetingsByUserIdsQuery.Variables variables;

    public GreetingsByUserIdsVariablesMarshaller(GreetingsByUserIdsQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 _writer) throws IOException {
        _writer.a("fromIds", new IdListWriter2(this));
    }
}
