package app.graphql;

import app.bridge.Greeting;
import c.AppContext;
import e.b.a.a.s;

public class GreetingFieldMapper
        implements s.a_2 {

    public final GreetingsByUserIdsQuery.GreetingsByUserId.GreetingsByUserIdMapper mapper;

    public GreetingFieldMapper(GreetingsByUserIdsQuery.GreetingsByUserId.GreetingsByUserIdMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String typename, s s) {
        // The typename argument is ignored, so every greeting goes through the same mapper. A null
        // result is checked before wrapping.
        Greeting greeting = this.mapper.fragmentsFieldMapper.greetingFieldMapper.a(s);
        AppContext.DisplayUtils.checkNotNull(greeting, "greeting == null");
        return new GreetingsByUserIdsQuery.GreetingsByUserId.GreetingsByUserIdFragments(greeting);
    }
}
