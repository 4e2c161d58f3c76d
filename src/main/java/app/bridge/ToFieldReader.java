/*
 * Routes the read of Greeting.to to the toMapper held by the given GreetingMapper, producing a
 * Greeting.To.
 */
package app.bridge;

import e.b.a.a.s;

public class ToFieldReader implements s.d_2 {
    public final Greeting.GreetingMapper greetingMapper;

    public ToFieldReader(Greeting.GreetingMapper greetingMapper) {
        this.greetingMapper = greetingMapper;
    }

    @Override
    public Object a(s reader) {
        return greetingMapper.toMapper.a(reader);
    }
}
