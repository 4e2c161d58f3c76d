/*
 * Builds the fragments holder of a shown notice user by reading the user fragment through the
 * mapper's fragment field mapper and then wrapping it.
 */
package app.graphql;

import app.bridge.OlaaUser;

import e.b.a.a.s;

public class ShowedUserFragmentsReader implements s.a_2 {
    public final NoticeSummaryQuery.ShowedUser.ShowedUserMapper source;

    public ShowedUserFragmentsReader(NoticeSummaryQuery.ShowedUser.ShowedUserMapper source) {
        this.source = source;
    }

    @Override
    public NoticeSummaryQuery.ShowedUser.Fragments a(String conditionValue, s responseReader) {
        OlaaUser olaaUser = source.fragmentsFieldMapper.olaaUserFieldMapper.a(responseReader);
        // The read value and the message "olaaUser == null" go to c.A.N.a before the value is
        // wrapped; conditionValue is not used.
        c.A.N.a(olaaUser, "olaaUser == null");
        return new NoticeSummaryQuery.ShowedUser.Fragments(olaaUser);
    }
}
