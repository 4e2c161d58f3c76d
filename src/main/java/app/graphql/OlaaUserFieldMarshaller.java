/*
 * Writes the user fragment of a shown notice user by handing it to a MomentMarshaller that writes
 * to the same writer.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.OlaaUser;

import e.b.a.a.r;
import e.b.a.a.t;

public class OlaaUserFieldMarshaller implements r {
    public final NoticeSummaryQuery.ShowedUser.Fragments data;

    public OlaaUserFieldMarshaller(NoticeSummaryQuery.ShowedUser.Fragments data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        OlaaUser olaaUser = this.data.olaaUser;
        // When the fragment is null, nothing is written, not even a null field.
        if (olaaUser != null) {
            new MomentMarshaller(olaaUser).a(writer);
        }
    }
}
