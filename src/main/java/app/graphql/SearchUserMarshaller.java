/*
 * Writes a user search result's typename under FIELDS[0], then lets the fragments obtained from
 * fragmentsOf(source) add their own values to the same t.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

public class SearchUserMarshaller implements r {
    public final SearchQuery.AsUser source;

    public SearchUserMarshaller(SearchQuery.AsUser source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        p[] arr = SearchQuery.AsUser.FIELDS;
        p field = arr[0];
        String typename = source.typename;
        ((b_2)t).b(field, typename);
        SearchQuery.AsUser.Fragments fragments = SearchQuery.AsUser.fragmentsOf(source);
        // Runs after the typename, on the same t.
        fragments.marshaller().a(t);
    }
}
