package app.graphql;

import e.b.a.a.s;

public class ListResponseAdapter implements s.a_2 {
    public final MomentFeedQuery.AsMoment.Mapper mapper;

    public ListResponseAdapter(MomentFeedQuery.AsMoment.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        // Passes the reader first and conditionalType second, as fragmentsMapper expects.
        return this.mapper.fragmentsMapper.a(reader, conditionalType);
    }
}
