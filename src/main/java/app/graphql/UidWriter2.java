/*
 * Writes SayHiQuery's uid variable under the name uid, typed as CustomType.ID; an IOException from
 * the input writer propagates to the caller.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class UidWriter2 implements e.b.a.a.g_2 {
    public final SayHiQuery.Variables variables;

    public UidWriter2(SayHiQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 inputWriter) throws IOException {
        inputWriter.a("uid", CustomType.ID, this.variables.uid);
    }
}
