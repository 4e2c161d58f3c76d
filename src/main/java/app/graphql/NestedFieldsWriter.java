/*
 * Writes a greetings page as its typename, then the pageInfo object through its marshaller, then
 * the edges list through a GreetingsEdgesWriter built around this writer, using FIELDS 0, 1 and 2.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

import java.util.List;

public class NestedFieldsWriter implements r {
    public final GetSayHisQuery.Greetings source;

    public NestedFieldsWriter(GetSayHisQuery.Greetings source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        p[] arr = GetSayHisQuery.Greetings.FIELDS;
        p field = arr[0];
        String typename = source.typename;
        ((b_2) t).b(field, typename);
        b_2 writer = (b_2) t;
        p[] arr2 = GetSayHisQuery.Greetings.FIELDS;
        p field2 = arr2[1];
        // pageInfo must be non-null here, because its marshaller is fetched without a check.
        r pageInfo = source.pageInfo.marshaller();
        writer.a(field2, pageInfo);
        p[] arr3 = GetSayHisQuery.Greetings.FIELDS;
        p field3 = arr3[2];
        List tree = source.edges;
        GreetingsEdgesWriter listWriter = new GreetingsEdgesWriter(this);
        writer.a(field3, tree, listWriter);
    }
}
