/*
 * Writes a like-by-type mutation's variables: the id under the ID custom type, and the like type's
 * code only when likeType.b is true.
 */
package app.graphql;

import app.data.model.ContentType;
import app.data.model.CustomType;
import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class LikeMarshaller implements g_2 {
    public final LikeByTypeMutation.LikeByTypeVariables input;

    public LikeMarshaller(LikeByTypeMutation.LikeByTypeVariables variables) {
        this.input = variables;
    }

    @Override
    public void a(h_2 writer) throws IOException {
        writer.a("id", CustomType.ID, this.input.id);
        if (this.input.likeType.b) {
            // A null likeType.a is passed on as null rather than skipped, while a false flag
            // leaves the key out altogether.
            Object likeType = this.input.likeType.a;
            writer.a("likeType", likeType != null ? ((ContentType) likeType).code : null);
        }
    }
}
