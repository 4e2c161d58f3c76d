/*
 * Writes the greeting fragment of a GetSayHisQuery node through a PostWriter, and writes nothing
 * when the node has no greeting.
 */
package app.graphql;

import app.bridge.Greeting;
import app.bridge.PostWriter;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalUserMarshaller implements r {
    public final GetSayHisQuery.Node.Fragments fragments;

    public OptionalUserMarshaller(GetSayHisQuery.Node.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        Greeting greeting = this.fragments.greeting;
        // A null greeting skips the write entirely, and no PostWriter is created.
        if (greeting != null) {
            new PostWriter(greeting).a(writer);
        }
    }
}
