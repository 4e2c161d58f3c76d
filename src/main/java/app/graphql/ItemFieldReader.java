package app.graphql;

import e.b.a.a.s;

public class ItemFieldReader implements s.a_2 {
    public final LikedPostsQuery.Edge.EdgeMapper edgeMapper;

    public ItemFieldReader(LikedPostsQuery.Edge.EdgeMapper edgeMapper) {
        this.edgeMapper = edgeMapper;
    }

    /**
     * The typename is ignored, so every object goes through asMomentActionEdgeMapper.
     */
    @Override
    public Object a(String typename, s reader) {
        return this.edgeMapper.asMomentActionEdgeMapper.a(reader);
    }
}
