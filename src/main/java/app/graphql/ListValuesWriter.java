/*
 * Writes every topic id from the variables held by the given VariablesMarshaller as one list item
 * with CustomType.ID, in list order.
 */
package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.h_2;

import java.io.IOException;
import java.util.List;

public class ListValuesWriter implements h_2.b_2 {
    public final VariablesMarshaller source;

    public ListValuesWriter(VariablesMarshaller source) {
        this.source = source;
    }

    @Override
    public void a(h_2.a_2 listItemWriter) throws IOException {
        List values = this.source.variables.topicIds.a;
        // An empty list writes no items.
        for (Object next : values) {
            listItemWriter.a(CustomType.ID, next);
        }
    }
}
