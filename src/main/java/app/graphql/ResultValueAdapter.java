/*
 * Conditional-type adapter for UsersWhoLikedPostQuery moments that passes the reader and type
 * name, reversed from its own parameter order, to fragmentsMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ResultValueAdapter implements s.a_2 {
    public final UsersWhoLikedPostQuery.AsMoment.Mapper mapper;

    public ResultValueAdapter(UsersWhoLikedPostQuery.AsMoment.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        return this.mapper.fragmentsMapper.a(reader, conditionalType);
    }
}
