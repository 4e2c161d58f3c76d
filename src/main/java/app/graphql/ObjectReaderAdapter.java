/*
 * Turns each list item of GetSayHisQuery greetings into a GetSayHisQuery.Edge by having the item
 * reader read one object with a NestedFieldReader built around this adapter.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectReaderAdapter implements s.c_2 {
    public final GetSayHisQuery.Greetings.GreetingsMapper greetingsMapper;

    public ObjectReaderAdapter(GetSayHisQuery.Greetings.GreetingsMapper greetingsMapper) {
        this.greetingsMapper = greetingsMapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        NestedFieldReader nestedFieldReader = new NestedFieldReader(this);
        return (GetSayHisQuery.Edge) ((e.b.a.e.f.a_2.a_3) listItemReader).a(nestedFieldReader);
    }
}
