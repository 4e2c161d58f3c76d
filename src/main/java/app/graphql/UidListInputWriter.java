/*
 * Passes the name "uidList" and a UidListItemsWriter bound to this object to the given h_2.
 */
package app.graphql;

import java.io.IOException;

public class UidListInputWriter implements e.b.a.a.g_2 {

    public final UsersQuery.UsersVariables variables;

    public UidListInputWriter(UsersQuery.UsersVariables variables){
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 gWriter) throws IOException {
        gWriter.a("uidList", new UidListItemsWriter(this));
    }
}
