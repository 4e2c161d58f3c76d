package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ListWriterAdapter implements t.b_2 {
    // The owning writer is accepted but not needed to write the items.
    public ListWriterAdapter(MomentPayloadWriter momentPayloadWriter2) {
    }

    @Override
    public void a(List items, t.a_2 listItemWriter) {
        // Elements that are not GreetingNode throw ClassCastException. An empty list writes no
        // items.
        for (GreetingInfoQuery.GreetingNode greetingNode : (List<GreetingInfoQuery.GreetingNode>) items) {
            // Each node supplies its own marshaller for its list entry.
            r marshaller = greetingNode.marshaller();
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(marshaller);
        }
    }
}
