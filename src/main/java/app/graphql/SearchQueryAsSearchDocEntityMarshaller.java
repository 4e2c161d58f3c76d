/*
 * Holds one SearchQuery.AsSearchDocEntity and, when called with a writer, puts its typename under
 * AsSearchDocEntity.FIELDS[0].
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes an entity of another type: its typename only.
 */
public class SearchQueryAsSearchDocEntityMarshaller implements r {
    public final SearchQuery.AsSearchDocEntity entity;

    public SearchQueryAsSearchDocEntityMarshaller(SearchQuery.AsSearchDocEntity entity) {
        this.entity = entity;
    }

    @Override
    public void a(t writer) {
        // A null typename is passed on unchecked.
        writer.b(SearchQuery.AsSearchDocEntity.FIELDS[0], entity.typename);
    }
}
