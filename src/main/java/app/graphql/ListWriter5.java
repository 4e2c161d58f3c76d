package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ListWriter5 implements t.b_2 {
    public ListWriter5(ListMarshaller4 listMarshaller) {
    }

    @Override
    public void a(List items, t.a_2 listItemWriter) {
        // Every element must be UsersQuery.User, or the cast fails during iteration.
        for (UsersQuery.User user : (List<UsersQuery.User>) items) {
            r marshaller = user.marshaller();
            listItemWriter.a(marshaller);
        }
    }
}
