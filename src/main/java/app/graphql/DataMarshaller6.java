/*
 * Writes GetSayHisQuery.Data: a(...) takes the first Data.FIELDS descriptor and a fresh marshaller
 * from data.greetings, and passes both to the writer cast to b_2.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class DataMarshaller6 implements r {
    public final GetSayHisQuery.Data data;

    public DataMarshaller6(GetSayHisQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p field = GetSayHisQuery.Data.FIELDS[0];
        r marshaller = data.greetings.marshaller();
        ((e.b.a.e.f.b_2)writer).a(field, marshaller);
    }
}
