/*
 * Reads one GreetingsByUserId per list item by wrapping itself in a GreetingsFetcherAdapter and
 * handing that adapter to the list item reader; both casts assume those types.
 */
package app.graphql;

import e.b.a.a.s;

public class GreetingsByUserIdsListReader implements s.c_2 {
    public final GreetingsByUserIdsQuery.Data.Mapper mapper;

    public GreetingsByUserIdsListReader(GreetingsByUserIdsQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        GreetingsFetcherAdapter adapter = new GreetingsFetcherAdapter(this);
        return (GreetingsByUserIdsQuery.GreetingsByUserId) ((e.b.a.e.f.a_2.a_3) listItemReader).a(adapter);
    }
}
