/*
 * Passes the mutation's deletePost result, boxed to a Boolean, to b_2.b with the first and only
 * entry of DeletePostMutation.Data.FIELDS.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

public class DeletePostDataWriter implements r {
    public final DeletePostMutation.Data source;

    public DeletePostDataWriter(DeletePostMutation.Data source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        p field = DeletePostMutation.Data.FIELDS[0];
        Boolean deletePost = source.deletePost;
        ((b_2)t).b(field, deletePost);
    }
}
