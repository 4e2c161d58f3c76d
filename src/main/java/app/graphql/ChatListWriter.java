/*
 * Writes a list of FeedQuery.Material items, passing each item's marshaller to the list item
 * writer in list order.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ChatListWriter implements t.b_2 {
    public ChatListWriter(ChatMutationWriter owner) {
    }

    @Override
    public void a(List items, t.a_2 listItemWriter) {
        // Unchecked cast: an element that is not a Material raises ClassCastException.
        for (FeedQuery.Material material : (List<FeedQuery.Material>) items) {
            r marshaller = material.marshaller();
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(marshaller);
        }
    }
}
