/*
 * Passes DataMapper's field read on to its greetingByUserIdMapper, so GreetingByUserId.Mapper
 * parses the nested greeting.
 */
package app.graphql;

import e.b.a.a.s;

public class MapReader implements s.d_2 {
    public final GreetingByUserIdQuery.Data.DataMapper mapper;

    public MapReader(GreetingByUserIdQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.greetingByUserIdMapper.a(reader);
    }
}
