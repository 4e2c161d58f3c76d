/*
 * Conditional-type adapter for GetListByTopicQuery moments: it forwards the reader and the type
 * name, reversed from its own parameter order, to fragmentsFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ListResponseAdapter implements s.a_2 {
    public final GetListByTopicQuery.AsMoment.Mapper mapper;

    public ListResponseAdapter(GetListByTopicQuery.AsMoment.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        return this.mapper.fragmentsFieldMapper.a(reader, conditionalType);
    }
}
