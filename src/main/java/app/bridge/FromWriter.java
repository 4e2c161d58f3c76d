/*
 * Hands a Greeting.From's __typename and then its id to the writer in From.FIELDS order, with id
 * going through the p.c_2 overload.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FromWriter implements r {
    public final Greeting.From from;

    public FromWriter(Greeting.From from) {
        this.from = from;
    }

    @Override
    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(Greeting.From.FIELDS[0], from.__typename);
        ((e.b.a.e.f.b_2) t).a((p.c_2) Greeting.From.FIELDS[1], from.id);
    }
}
