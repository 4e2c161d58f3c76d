/*
 * Writes each ID in the source's uid_list variable as a list item typed CustomType.ID, keeping
 * list order; an empty list writes no items.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class UidListItemsWriter implements e.b.a.a.h_2.b_2 {
    public final UidListInputWriter source;

    public UidListItemsWriter(UidListInputWriter source) {
        this.source = source;
    }

    @Override
    public void a(e.b.a.a.h_2.a_2 listItemWriter) throws IOException {
        for (String item : source.variables.uid_list) {
            listItemWriter.a(CustomType.ID, item);
        }
    }
}
