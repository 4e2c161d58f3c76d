/*
 * Reads a Greeting fragment through the mapper chain nested in a GreetingByUserId mapper and wraps
 * it in a Fragments object. The conditionalType argument is never consulted, so every call reads
 * the same way.
 */
package app.graphql;

import app.bridge.Greeting;
import e.b.a.a.s;

public class GreetingFieldReader implements s.a_2 {
    public final GreetingByUserIdQuery.GreetingByUserId.Mapper greetingFactory;

    public GreetingFieldReader(GreetingByUserIdQuery.GreetingByUserId.Mapper greetingFactory) {
        this.greetingFactory = greetingFactory;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        Greeting greeting = greetingFactory.fragmentsMapper.fragmentsMapper.a(reader);
        c.A.N.a(greeting, "greeting == null");
        return new GreetingByUserIdQuery.GreetingByUserId.Fragments(greeting);
    }

}
