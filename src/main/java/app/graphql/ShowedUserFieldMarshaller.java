/*
 * Writes a NoticeSummaryQuery.ShowedUser: its __typename first, then the fragments that
 * fragmentsOf takes from the user.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ShowedUserFieldMarshaller implements r {
    public final NoticeSummaryQuery.ShowedUser operationData;

    public ShowedUserFieldMarshaller(NoticeSummaryQuery.ShowedUser operationData) {
        this.operationData = operationData;
    }

    @Override
    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(NoticeSummaryQuery.ShowedUser.$responseFields[0], operationData.__typename);
        final NoticeSummaryQuery.ShowedUser.Fragments fragments =
                NoticeSummaryQuery.ShowedUser.fragmentsOf(operationData);
        // The fragments marshaller gets the same writer, so their fields follow __typename.
        fragments.marshaller().a(t);
    }
}
