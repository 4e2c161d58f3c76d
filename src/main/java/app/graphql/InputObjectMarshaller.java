/*
 * Writes a liked-post object to a response writer in FIELDS order: the type name, then the edges
 * list through a UserListWriter, then the page info through its own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class InputObjectMarshaller implements r
{
    public final LikeListByTypeQuery.LikedPost data;

    public InputObjectMarshaller(LikeListByTypeQuery.LikedPost data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2)writer).b(LikeListByTypeQuery.LikedPost.FIELDS[0], data.__typename);
        ((e.b.a.e.f.b_2)writer).a(LikeListByTypeQuery.LikedPost.FIELDS[1], data.edges, new UserListWriter(this));
        ((e.b.a.e.f.b_2)writer).a(LikeListByTypeQuery.LikedPost.FIELDS[2], data.pageInfo.marshaller());
    }
}
