/*
 * Routes the read of Greeting.from to the fromMapper held by the given GreetingMapper and returns
 * its result.
 */
package app.bridge;

import e.b.a.a.s;

public class FromFieldReader implements s.d_2 {
    public final Greeting.GreetingMapper greetingMapper;

    public FromFieldReader(Greeting.GreetingMapper greetingMapper) {
        this.greetingMapper = greetingMapper;
    }

    @Override
    public Object a(s reader) {
        return greetingMapper.fromMapper.a(reader);
    }
}
