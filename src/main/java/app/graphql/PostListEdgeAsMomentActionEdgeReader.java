package app.graphql;

import e.b.a.a.s;

public class PostListEdgeAsMomentActionEdgeReader implements s.a_2 {
    public final PostListQuery.Edge.Mapper mapper;

    public PostListEdgeAsMomentActionEdgeReader(PostListQuery.Edge.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        // Called only for __typename MomentActionEdge; the edge's own mapper reads it.
        return mapper.momentActionEdgeFieldMapper.a(reader);
    }
}
