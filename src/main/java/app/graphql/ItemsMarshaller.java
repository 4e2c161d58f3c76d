package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ItemsMarshaller implements r {
    public final UsersWhoLikedPostQuery.UsersWhoLikedPost usersWhoLikedPost;

    public ItemsMarshaller(UsersWhoLikedPostQuery.UsersWhoLikedPost usersWhoLikedPost) {
        this.usersWhoLikedPost = usersWhoLikedPost;
    }

    /**
     * Writes fields in index order 0 to 3. totalCount is boxed to Integer before writing, and a
     * null pageInfo throws NullPointerException.
     */
    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 b = (e.b.a.e.f.b_2) writer;
        b.b(UsersWhoLikedPostQuery.UsersWhoLikedPost.FIELDS[0], usersWhoLikedPost.typename);
        b.a(UsersWhoLikedPostQuery.UsersWhoLikedPost.FIELDS[1], usersWhoLikedPost.pageInfo.marshaller());
        b.a(UsersWhoLikedPostQuery.UsersWhoLikedPost.FIELDS[2], usersWhoLikedPost.edges, new ListWriter4(this));
        b.a(UsersWhoLikedPostQuery.UsersWhoLikedPost.FIELDS[3], Integer.valueOf(usersWhoLikedPost.totalCount));
    }
}
