/*
 * Reads one nested node for LikeListByTypeQuery.AsMomentActionEdge by delegating to the nodeMapper
 * of the AsMomentActionEdgeMapper passed at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class LikeListByTypeNodeReader implements s.d_2 {
    public final LikeListByTypeQuery.AsMomentActionEdge.AsMomentActionEdgeMapper fieldMapper;

    public LikeListByTypeNodeReader(LikeListByTypeQuery.AsMomentActionEdge.AsMomentActionEdgeMapper fieldMapper) {
        this.fieldMapper = fieldMapper;
    }

    @Override
    public Object a(s reader) {
        return fieldMapper.nodeMapper.a(reader);
    }
}
