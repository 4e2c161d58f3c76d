/*
 * Writes the info query variables as one list named "uidList" and leaves the items to IdsWriter,
 * which gets this marshaller as its source.
 */
package app.graphql;

import java.io.IOException;

public class VallaRiaInfoVariablesMarshaller implements e.b.a.a.g_2 {
    public final VallaRiaInfoQuery.VallaRiaInfoVariables variables;

    public VallaRiaInfoVariablesMarshaller(VallaRiaInfoQuery.VallaRiaInfoVariables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 _writer) throws IOException {
        _writer.a("uidList", new IdsWriter(this));
    }
}
