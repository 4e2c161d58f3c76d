/*
 * Writes the single uid variable of IgnoreSayHiMutation, passing CustomType.ID along with the
 * value.
 */
package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class UidFieldWriter implements g_2 {
    final IgnoreSayHiMutation.Variables variables;

    public UidFieldWriter(IgnoreSayHiMutation.Variables variables) {
        this.variables = variables;
    }

    public void a(h_2 writer) throws IOException {
        writer.a("uid", CustomType.ID, this.variables.uid);
    }
}
