/*
 * Hands an AsUser's typename to the writer under FIELDS[0], then lets the marshaller returned by
 * AsUser.fragments write the fragment fields into the same writer.
 */
package app.graphql;

import app.graphql.UsersWhoLikedPostQuery.AsUser;
import e.b.a.a.r;
import e.b.a.a.t;

public class ContentMarshaller implements r {
    public final AsUser asUser;

    public ContentMarshaller(AsUser asUser) {
        this.asUser = asUser;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(AsUser.FIELDS[0], this.asUser.typename);
        AsUser.fragments(this.asUser).marshaller().a(writer);
    }
}
