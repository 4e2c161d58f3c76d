/*
 * Writes the single viewTopic Boolean of a ViewTopicMutation.Data under $responseFields[0]; a null
 * value is passed to the writer as is.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FlagWriter implements r {
    public final ViewTopicMutation.Data data;

    public FlagWriter(ViewTopicMutation.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p field = ViewTopicMutation.Data.$responseFields[0];
        Boolean viewTopic = this.data.viewTopic;
        ((e.b.a.e.f.b_2) writer).b(field, viewTopic);
    }
}
