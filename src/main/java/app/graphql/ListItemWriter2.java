/*
 * Writes a list of GreetingsByUserIdsQuery.GreetingsByUserId entries in list order by handing each
 * entry's marshaller to the given list item writer.
 */
package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class ListItemWriter2 implements t.b_2 {
    public ListItemWriter2(GreetingsByUserIdsDataWriter dataWriter) {
    }

    @Override
    public void a(List list, t.a_2 listItemWriter) {
        for (GreetingsByUserIdsQuery.GreetingsByUserId greeting : (List<GreetingsByUserIdsQuery.GreetingsByUserId>) list) {
            listItemWriter.a(greeting.marshaller());
        }
    }
}
