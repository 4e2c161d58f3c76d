/*
 * Writes GetUserQuery's userId variable under the key "userId", tagged with CustomType.ID as its
 * scalar type.
 */
package app.graphql;

import app.data.model.CustomType;
import java.io.IOException;

public class UserIdWriter implements e.b.a.a.g_2 {
    public final GetUserQuery.Variables variables;

    public UserIdWriter(GetUserQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("userId", CustomType.ID, variables.userId);
    }
}
