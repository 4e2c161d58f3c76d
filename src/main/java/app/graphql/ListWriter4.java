/*
 * Writes each UsersWhoLikedPost edge as one list item using that edge's marshaller; the
 * ItemsMarshaller passed in is not kept.
 */
package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class ListWriter4 implements t.b_2 {
    public ListWriter4(ItemsMarshaller itemsMarshaller) {
    }

    @Override
    public void a(List list, t.a_2 listItemWriter) {
        for (UsersWhoLikedPostQuery.Edge edge : (List<UsersWhoLikedPostQuery.Edge>) list) {
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(edge.marshaller());
        }
    }
}
