/*
 * Writes the single userId variable with CustomType.ID, passing the value as it is, with no check
 * for null.
 */
package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class UserIdVariableWriter implements g_2 {
    public final FlashUserQuery.Variables source;

    public UserIdVariableWriter(FlashUserQuery.Variables source) {
        this.source = source;
    }

    @Override
    public void a(h_2 writer) throws IOException {
        CustomType scalarTypeAdapter = CustomType.ID;
        Object userId = this.source.userId;
        writer.a("userId", scalarTypeAdapter, userId);
    }
}
