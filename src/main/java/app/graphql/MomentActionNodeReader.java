/*
 * Reads the node of a moment action edge by forwarding the response reader to the edge mapper's
 * node field mapper and returning its result as is.
 */
package app.graphql;

import e.b.a.a.s;

public class MomentActionNodeReader implements s.d_2 {
    public final PostListQuery.MomentActionEdge.MomentActionEdgeMapper mapper;

    public MomentActionNodeReader(PostListQuery.MomentActionEdge.MomentActionEdgeMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public PostListQuery.Node a(s responseReader) {
        return mapper.nodeFieldMapper.a(responseReader);
    }
}
