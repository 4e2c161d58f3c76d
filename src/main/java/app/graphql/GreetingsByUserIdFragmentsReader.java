/*
 * Builds a GreetingsByUserIdsQuery.GreetingsByUserId.Fragments by running the mapper's
 * fragmentsMapper.greetingMapper over the reader, ignoring typename, and passes the Greeting to
 * checkNotNull before wrapping it.
 */
package app.graphql;

import app.bridge.Greeting;
import c.AppContext;
import e.b.a.a.s;

public class GreetingsByUserIdFragmentsReader
        implements s.a_2 {

    public final GreetingsByUserIdsQuery.GreetingsByUserId.Mapper mapper;

    public GreetingsByUserIdFragmentsReader(GreetingsByUserIdsQuery.GreetingsByUserId.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String typename, s s) {
        Greeting greeting = this.mapper.fragmentsMapper.greetingMapper.a(s);
        AppContext.DisplayUtils.checkNotNull(greeting, "greeting == null");
        return new GreetingsByUserIdsQuery.GreetingsByUserId.Fragments(greeting);
    }
}
