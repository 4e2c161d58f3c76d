/*
 * Writes UsersWhoLikedPost: __typename as a plain value, pageInfo through its own marshaller, the
 * edges through ListWriter4 and totalCount boxed as an Integer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ItemsMarshaller implements r {
    public final UsersWhoLikedPostQuery.UsersWhoLikedPost usersWhoLikedPost;

    public ItemsMarshaller(UsersWhoLikedPostQuery.UsersWhoLikedPost usersWhoLikedPost) {
        this.usersWhoLikedPost = usersWhoLikedPost;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(UsersWhoLikedPostQuery.UsersWhoLikedPost.FIELDS[0], usersWhoLikedPost.typename);
        // pageInfo is dereferenced directly, so a null pageInfo throws NullPointerException
        // partway through the write.
        responseWriter.a(UsersWhoLikedPostQuery.UsersWhoLikedPost.FIELDS[1], usersWhoLikedPost.pageInfo.marshaller());
        responseWriter.a(UsersWhoLikedPostQuery.UsersWhoLikedPost.FIELDS[2], usersWhoLikedPost.edges, new ListWriter4(this));
        responseWriter.a(UsersWhoLikedPostQuery.UsersWhoLikedPost.FIELDS[3], Integer.valueOf(usersWhoLikedPost.totalCount));
    }
}
