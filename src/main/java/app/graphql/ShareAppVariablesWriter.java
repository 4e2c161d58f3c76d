/*
 * Writes the two ShareAppMutation variables in order, from_ then info, under the same names the
 * mutation document declares.
 */
package app.graphql;

import java.io.IOException;

public class ShareAppVariablesWriter implements e.b.a.a.g_2 {

    public final ShareAppMutation.Variables variables;

    public ShareAppVariablesWriter(ShareAppMutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("from_", variables.from);
        writer.a("info", variables.info);
    }
}
