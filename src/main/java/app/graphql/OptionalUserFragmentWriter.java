/*
 * Writes the OlaaUser fragment of a GreetingNode's NodeFragments through a new MomentMarshaller
 * when it is present; a null user leaves the writer untouched.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.OlaaUser;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalUserFragmentWriter implements r {

    public final GreetingInfoQuery.GreetingNode.NodeFragments holder;

    public OptionalUserFragmentWriter(GreetingInfoQuery.GreetingNode.NodeFragments holder) {
        this.holder = holder;
    }

    @Override
    public void a(t writer) {
        OlaaUser fr = holder.olaaUser;
        if (fr != null) {
            new MomentMarshaller(fr).a(writer);
        }
    }
}
