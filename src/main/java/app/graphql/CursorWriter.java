/*
 * Writes the "after" cursor of OrderListQuery.Variables to a writer, cast to String, and writes
 * nothing when after.b is false.
 */
package app.graphql;

import java.io.IOException;

public class CursorWriter implements e.b.a.a.g_2 {
    public final OrderListQuery.Variables variables;

    public CursorWriter(OrderListQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        e.b.a.a.f_2 after = this.variables.after;
        if (after.b) {
            writer.a("after", (String) after.a);
        }
    }
}
