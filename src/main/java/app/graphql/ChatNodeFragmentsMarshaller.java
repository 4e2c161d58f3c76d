/*
 * Hands the user in the fragments to a MomentMarshaller and lets it write into t.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.OlaaUser;
import e.b.a.a.r;
import e.b.a.a.t;

public class ChatNodeFragmentsMarshaller implements r {
    public final ChatsQuery.Node.Fragments fragments;

    public ChatNodeFragmentsMarshaller(ChatsQuery.Node.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t t) {
        OlaaUser user = this.fragments.olaaUser;
        // When olaaUser is null, nothing at all is written for the fragments, and no marshaller is
        // built.
        if (user != null) {
            MomentMarshaller momentMarshaller = new MomentMarshaller(user);
            momentMarshaller.a(t);
        }
    }
}
