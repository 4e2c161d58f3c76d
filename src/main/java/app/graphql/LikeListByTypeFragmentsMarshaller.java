/*
 * Writes an AsMoment's fragments by handing the moment to a new MomentMarshaller2.
 */
package app.graphql;

import app.bridge.MomentMarshaller2;
import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes the OlaaMoment fragment when there is one.
 */
public class LikeListByTypeFragmentsMarshaller implements r {
    public final LikeListByTypeQuery.AsMoment.Fragments fragments;

    public LikeListByTypeFragmentsMarshaller(LikeListByTypeQuery.AsMoment.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        // With a null moment no fields are added, so the object keeps only what was written before
        // this call, such as __typename.
        if (fragments.moment != null) {
            new MomentMarshaller2(fragments.moment).a(writer);
        }
    }
}
