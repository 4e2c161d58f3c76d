package app.graphql;

import e.b.a.a.s;

public class LikeListByTypeMomentReader implements s.a_2<LikeListByTypeQuery.AsMoment> {

    public final LikeListByTypeQuery.Node.NodeMapper source;

    public LikeListByTypeMomentReader(LikeListByTypeQuery.Node.NodeMapper source) {
        this.source = source;
    }

    @Override
    public LikeListByTypeQuery.AsMoment a(final String customName, final s reader) {
        // customName is ignored; the fragments mapper reads the whole fragment set from the
        // reader.
        return source.momentMapper.a(reader);
    }
}
