/*
 * Writes each ID in source.variables.uid_list, in list order, as a CustomType.ID item through the
 * list-item writer. An empty list writes nothing.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class IdsWriter implements e.b.a.a.h_2.b_2 {
    public final VallaRiaInfoVariablesMarshaller source;

    public IdsWriter(VallaRiaInfoVariablesMarshaller source) {
        this.source = source;
    }

    @Override
    public void a(e.b.a.a.h_2.a_2 listItemWriter) throws IOException {
        for (String v : source.variables.uid_list) {
            listItemWriter.a(CustomType.ID, v);
        }
    }
}
