/*
 * Reads one material item of a list by wrapping itself in a WrappedFieldMapper and letting the
 * list item reader, cast to its concrete type, apply that mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class FeedFieldResultReader implements s.c_2 {
    public final FeedQuery.AsVallaRiaCard.AsVallaRiaCardMapper delegate;

    public FeedFieldResultReader(FeedQuery.AsVallaRiaCard.AsVallaRiaCardMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public FeedQuery.Material a(s.b_2 listItemReader) {
        WrappedFieldMapper mapper = new WrappedFieldMapper(this);
        return (FeedQuery.Material) ((e.b.a.e.f.a_2.a_3) listItemReader).a(mapper);
    }
}
