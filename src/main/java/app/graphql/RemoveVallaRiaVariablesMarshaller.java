/*
 * Writes the single "uid" variable of the remove mutation, typed as CustomType.ID, taking the
 * value from the held variables.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class RemoveVallaRiaVariablesMarshaller implements e.b.a.a.g_2 {
    public final RemoveVallaRiaMutation.Variables variables;

    public RemoveVallaRiaVariablesMarshaller(RemoveVallaRiaMutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 _writer) throws IOException {
        _writer.a("uid", CustomType.ID, variables.uid);
    }
}
