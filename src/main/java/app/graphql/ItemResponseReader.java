package app.graphql;

import e.b.a.a.s;

public class ItemResponseReader implements s.a_2<LikeListByTypeQuery.Fragments> {

    public final LikeListByTypeQuery.Node.NodeMapper source;

    public ItemResponseReader(LikeListByTypeQuery.Node.NodeMapper source) {
        this.source = source;
    }

    @Override
    public LikeListByTypeQuery.Fragments a(final String customName, final s reader) {
        // customName is ignored; the fragments mapper reads the whole fragment set from the
        // reader.
        return source.fragmentsMapper.a(reader);
    }
}
