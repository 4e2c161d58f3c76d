/*
 * Writes the single uid variable of a BlockUserMutation with type CustomType.ID, passing the
 * stored value through as it is on every call.
 */
package app.graphql;

import app.data.model.CustomType;
import java.io.IOException;

public class UidFieldMarshaller implements e.b.a.a.g_2 {
    public final BlockUserMutation.Variables variables;

    public UidFieldMarshaller(BlockUserMutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("uid", CustomType.ID, this.variables.uid);
    }
}
