package app.graphql;

import e.b.a.a.s;

public class LikeListByTypeFragmentsReader implements s.a_2 {
    public final LikeListByTypeQuery.AsMoment.AsMomentMapper reader;

    public LikeListByTypeFragmentsReader(LikeListByTypeQuery.AsMoment.AsMomentMapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(String fieldName, s responseReader) {
        // The field name is not consulted; the Moment fragment is read and wrapped in Fragments.
        return new LikeListByTypeQuery.AsMoment.Fragments(reader.fragmentsMapper.momentMapper.a(responseReader));
    }
}
