/*
 * Writes the typename of a FeedQuery.AsMoment into the first entry of its RESPONSE_FIELDS, then
 * hands the same writer to the marshaller of that object's fragments.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class IdFieldWriter implements r {

    public final FeedQuery.AsMoment uidInput;

    public IdFieldWriter(FeedQuery.AsMoment uidInput){
        this.uidInput = uidInput;
    }

    @Override
    public void a(t fieldWriter) {
        p[] fields = FeedQuery.AsMoment.RESPONSE_FIELDS;
        String uid = this.uidInput.typename;
        ((e.b.a.e.f.b_2) fieldWriter).b(fields[0], uid);

        r marshaller = FeedQuery.AsMoment.getFragments(uidInput).marshaller();
        marshaller.a(fieldWriter);
    }
}
