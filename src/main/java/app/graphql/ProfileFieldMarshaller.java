/*
 * Writes SearchQuery.Data's single search field under FIELDS[0] using the marshaller the search
 * object returns; search must be non-null because marshaller() is called on it.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ProfileFieldMarshaller implements r {
    public final SearchQuery.Data profile;

    public ProfileFieldMarshaller(SearchQuery.Data data) {
        this.profile = data;
    }

    @Override
    public void a(t writer) {
        p searchField = SearchQuery.Data.FIELDS[0];
        r marshaller = this.profile.search.marshaller();
        ((e.b.a.e.f.b_2) writer).a(searchField, marshaller);
    }
}
