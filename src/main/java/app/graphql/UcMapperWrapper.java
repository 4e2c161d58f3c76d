package app.graphql;

import e.b.a.a.s;

/**
 * Reads a chat edge's node with the edge mapper's shared nodeFieldMapper.
 */
public class UcMapperWrapper implements s.d_2 {
    public final ChatsQuery.Edge.Mapper mapper;

    public UcMapperWrapper(ChatsQuery.Edge.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.mapper.nodeFieldMapper.a(reader);
    }
}
