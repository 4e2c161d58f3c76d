/*
 * Writes VallaRiaAcceptMatchMutation's fromId variable under the name fromId, typed as
 * CustomType.ID; an IOException from the input writer propagates to the caller.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class FromIdWriter implements e.b.a.a.g_2 {
    public final VallaRiaAcceptMatchMutation.VallaRiaVariables variables;

    public FromIdWriter(VallaRiaAcceptMatchMutation.VallaRiaVariables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 inputWriter) throws IOException {
        inputWriter.a("fromId", CustomType.ID, this.variables.fromId);
    }
}
