/*
 * Writes each ID from the held marshaller's fromIds variable as a list item typed CustomType.ID,
 * keeping the list's order.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class IdListWriter2 implements e.b.a.a.h_2.b_2 {
    public final GreetingsByUserIdsVariablesMarshaller source;

    public IdListWriter2(GreetingsByUserIdsVariablesMarshaller source) {
        this.source = source;
    }

    @Override
    public void a(e.b.a.a.h_2.a_2 listItemWriter) throws IOException {
        // An empty list writes no items, and duplicates are written as often as they occur.
        for (String item : source.variables.fromIds) {
            listItemWriter.a(CustomType.ID, item);
        }
    }
}
