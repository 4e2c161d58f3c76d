/*
 * Writes a tag search result as typename, displayName and id under FIELDS 0 to 2, in that order,
 * through the b_2 cast of t.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

public class SearchTagMarshaller implements r {
    public final SearchQuery.AsTag source;

    public SearchTagMarshaller(SearchQuery.AsTag source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        p[] arr = SearchQuery.AsTag.FIELDS;
        p field = arr[0];
        String typename = source.typename;
        ((b_2)t).b(field, typename);
        p[] arr2 = SearchQuery.AsTag.FIELDS;
        p field2 = arr2[1];
        String displayName = source.displayName;
        ((b_2)t).b(field2, displayName);
        p[] arr3 = SearchQuery.AsTag.FIELDS;
        p field3 = arr3[2];
        // The id goes through the overload taking a p.c_2, so the cast throws ClassCastException
        // unless FIELDS[2] is that type.
        Object id = source.id;
        ((b_2)t).a((p.c_2) field3, id);
    }
}
