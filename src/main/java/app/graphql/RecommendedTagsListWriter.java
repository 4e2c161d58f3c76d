/*
 * Writes a list of recommended tags by passing each tag's own marshaller, in list order, to the
 * list item writer. An empty list writes nothing, and any element that is not a RecommendedTag
 * fails the cast.
 */
package app.graphql;

import e.b.a.a.t;

import java.util.Iterator;
import java.util.List;

public class RecommendedTagsListWriter implements t.b_2 {
    public RecommendedTagsListWriter(RecommendTagsDataWriter dataWriter) {
    }

    @Override
    public void a(List items, t.a_2 listItemWriter) {
        // Each tag is written through its own marshaller
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(((RecommendTagsQuery.RecommendedTag) it.next()).marshaller());
        }
    }
}
