/*
 * Writes a GreetingsByUserIdsQuery.Data back out through a response writer: its greetingsByUserIds
 * list goes under the first entry of Data.FIELDS, and each item is handled by a ListItemWriter2
 * built from this writer.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class GreetingsByUserIdsDataWriter implements r {
    public final GreetingsByUserIdsQuery.Data data;

    public GreetingsByUserIdsDataWriter(GreetingsByUserIdsQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p field = GreetingsByUserIdsQuery.Data.FIELDS[0];
        final List<GreetingsByUserIdsQuery.GreetingsByUserId> greetingsByUserIds = data.greetingsByUserIds;
        final ListItemWriter2 listItemWriter = new ListItemWriter2(this);
        ((e.b.a.e.f.b_2) writer).a(field, greetingsByUserIds, listItemWriter);
    }
}
