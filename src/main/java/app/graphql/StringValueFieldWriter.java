/*
 * Writes a GreetingNode: its typename goes under the first FIELDS entry, then the marshaller of
 * its fragments runs with the same writer, after the typename.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class StringValueFieldWriter implements r {
    public final GreetingInfoQuery.GreetingNode field;

    public StringValueFieldWriter(GreetingInfoQuery.GreetingNode users) {
        this.field = users;
    }

    @Override
    public void a(t writer) {
        p p = GreetingInfoQuery.GreetingNode.FIELDS[0];
       String val = field.typename;
        ((e.b.a.e.f.b_2)writer).b(p, val);
        r r = GreetingInfoQuery.GreetingNode.fragments(field).marshaller();
        r.a(writer);
    }
}
