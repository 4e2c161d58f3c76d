/*
 * Passes the after variable to the writer under the key "after", cast to String.
 */
package app.graphql;

import java.io.IOException;

public class BlockListVariablesMarshaller implements e.b.a.a.g_2 {
    public final BlockListQuery.Variables variables;

    public BlockListVariablesMarshaller(BlockListQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        e.b.a.a.f_2 after = this.variables.after;
        // When after.b is false the key is skipped entirely rather than sent as null.
        if (after.b) {
            writer.a("after", (String) after.a);
        }
    }
}
