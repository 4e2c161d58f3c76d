/*
 * Writes the mutation's variables in a fixed order: id always, with CustomType.ID, then deleteType
 * only when its b flag is true, as the code of the ContentType.
 */
package app.graphql;

import app.data.model.ContentType;
import app.data.model.CustomType;
import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class DeletePostVariablesWriter implements g_2 {
    public final DeletePostMutation.Variables source;

    public DeletePostVariablesWriter(DeletePostMutation.Variables source) {
        this.source = source;
    }

    @Override
    public void a(h_2 writer) throws IOException {
        writer.a("id", CustomType.ID, source.id);
        f_2 deleteType = source.deleteType;
        if (deleteType.b) {
            Object deleteTypeCode = deleteType.a;
            // With the flag set but a null value, the deleteType key is still written, with null,
            // rather than left out.
            writer.a("deleteType", deleteTypeCode != null ? ((ContentType) deleteTypeCode).code : null);
        }
    }
}
