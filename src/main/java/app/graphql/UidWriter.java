/*
 * Writes the unblock mutation's uid variable under the key "uid", tagged with CustomType.ID as its
 * scalar type.
 */
package app.graphql;

import app.data.model.CustomType;
import java.io.IOException;

public class UidWriter implements e.b.a.a.g_2 {
    public final UnblockUserMutation.Variables variables;

    public UidWriter(UnblockUserMutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("uid", CustomType.ID, variables.uid);
    }
}
