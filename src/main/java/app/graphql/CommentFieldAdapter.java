/*
 * Field adapter that hands the reader to the nodeMapper held by the owning MomentActionEdge mapper
 * and returns whatever that mapper builds.
 */
package app.graphql;

import e.b.a.a.s;

public class CommentFieldAdapter implements s.d_2 {
    public final UsersWhoLikedPostQuery.MomentActionEdge.Mapper mapper;

    public CommentFieldAdapter(UsersWhoLikedPostQuery.MomentActionEdge.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.mapper.nodeMapper.a(reader);
    }
}
