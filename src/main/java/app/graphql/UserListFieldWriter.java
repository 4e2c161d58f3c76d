/*
 * Writes the edges list of a PostList: for each PostListQuery.Edge it takes the edge's marshaller
 * and passes it to the list item writer, one item per edge in list order.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class UserListFieldWriter implements t.b_2 {
    public UserListFieldWriter(FeedMarshaller feedMarshaller) {
    }

    @Override
    public void a(List list, t.a_2 listItemWriter) {
        // Unchecked cast: an element of another type throws ClassCastException when the loop
        // reaches it.
        for (PostListQuery.Edge edge : (List<PostListQuery.Edge>) list) {
            r marshaller = edge.marshaller();
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(marshaller);
        }
    }
}
