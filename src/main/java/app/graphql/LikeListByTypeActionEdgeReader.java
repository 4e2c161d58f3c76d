/*
 * Reads a LikeListByTypeQuery edge by delegating to the asMomentActionEdgeMapper of the EdgeMapper
 * given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class LikeListByTypeActionEdgeReader implements s.a_2 {
    public final LikeListByTypeQuery.Edge.EdgeMapper edgeMapper;

    public LikeListByTypeActionEdgeReader(LikeListByTypeQuery.Edge.EdgeMapper edgeMapper) {
        this.edgeMapper = edgeMapper;
    }

    @Override
    public Object a(String typename, s reader) {
        // Whatever typename is passed, this same mapper reads the object.
        return this.edgeMapper.asMomentActionEdgeMapper.a(reader);
    }
}
