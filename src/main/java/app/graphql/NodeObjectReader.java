package app.graphql;

import e.b.a.a.s;

/**
 * Reads an edge's node with the edge mapper's shared nodeFieldMapper.
 */
public class NodeObjectReader implements s.d_2 {
    public final GetSayHisQuery.Edge.EdgeMapper mapper;

    public NodeObjectReader(GetSayHisQuery.Edge.EdgeMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.mapper.nodeFieldMapper.a(reader);
    }
}
