/*
 * Writes a LikeListByTypeQuery.Data's likedPost under FIELDS[0]; when likedPost is null the writer
 * gets null instead of a marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class LikeListByTypeDataMarshaller implements r {
    public final LikeListByTypeQuery.Data input;
    public LikeListByTypeDataMarshaller(LikeListByTypeQuery.Data input) {
        this.input = input;
    }
    @Override
    public void a(t writer) {
        LikeListByTypeQuery.LikedPost likedPost = input.likedPost;
        r result  = (likedPost != null ? likedPost.marshaller() : null);
        writer.a(LikeListByTypeQuery.Data.FIELDS[0], result);
    }
}
