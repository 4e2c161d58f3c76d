/*
 * Routes the read of Greeting.reference to the GreetingMapper's referenceMapper, which picks the
 * GreetingMomentInfo implementation.
 */
package app.bridge;

import e.b.a.a.s;

public class MomentFieldReader implements s.d_2 {
    public final Greeting.GreetingMapper greetingMapper;

    public MomentFieldReader(Greeting.GreetingMapper greetingMapper) {
        this.greetingMapper = greetingMapper;
    }

    @Override
    public Object a(s reader) {
        return greetingMapper.referenceMapper.a(reader);
    }
}
