/*
 * Writes the visit profile variables as one "uid" entry typed CustomType.ID, a name that matches
 * the $uid variable declared in the mutation document.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class VisitProfileVariablesMarshaller implements e.b.a.a.g_2 {
    public final VisitProfileMutation.VisitProfileVariables variables;

    public VisitProfileVariablesMarshaller(VisitProfileMutation.VisitProfileVariables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 _writer) throws IOException {
        _writer.a("uid", CustomType.ID, variables.uid);
    }
}
