package app.graphql;

import e.b.a.a.s;

public class ScalarValueReader implements s.a_2 {
    public final LikeListByTypeQuery.AsMoment.AsMomentMapper reader;

    public ScalarValueReader(LikeListByTypeQuery.AsMoment.AsMomentMapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(String fieldName, s responseReader) {
        // Unlike ObjectValueReader, this passes the field name on to the fragments mapper.
        return reader.fragmentsMapper.a(responseReader, fieldName);
    }
}
