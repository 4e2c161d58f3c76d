/*
 * Writes a greeting fragment by handing its Greeting to a PostWriter. When the Fragments object
 * holds no Greeting, nothing is written.
 */
package app.graphql;

import app.bridge.Greeting;
import app.bridge.PostWriter;
import e.b.a.a.r;
import e.b.a.a.t;

public class GreetingFragmentMarshaller implements r {
    public final GreetingByUserIdQuery.GreetingByUserId.Fragments greetingFragment;

    public GreetingFragmentMarshaller(GreetingByUserIdQuery.GreetingByUserId.Fragments greeting) {
        this.greetingFragment = greeting;
    }

    @Override
    public void a(t writer) {
        Greeting fragment = greetingFragment.greeting;
        if (fragment != null) {
            new PostWriter(fragment).a(writer);
        }
    }
}
