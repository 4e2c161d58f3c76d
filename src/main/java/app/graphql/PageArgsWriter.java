/*
 * Writes the after and before variables, each only when its b field is true, passing its a field
 * as the value; when b is false, the key is left out.
 */
package app.graphql;

import java.io.IOException;

public class PageArgsWriter implements e.b.a.a.g_2 {
    public final TopicListQuery2.Variables variables;

    public PageArgsWriter(TopicListQuery2.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        if (variables.after.b) {
            writer.a("after", variables.after.a);
        }
        if (variables.before.b) {
            writer.a("before", variables.before.a);
        }
    }
}
