/*
 * Writes a moment fragment through a MomentMarshaller2 only when the fragments hold one; with a
 * null moment, a(t) leaves the writer untouched.
 */
package app.graphql;

import app.bridge.MomentMarshaller2;
import e.b.a.a.r;
import e.b.a.a.t;

public class ProfileMarshaller22 implements r {
    public final PostListQuery.AsMoment.Fragments fragments;

    public ProfileMarshaller22(PostListQuery.AsMoment.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t t) {
        if (this.fragments.moment != null) {
            new MomentMarshaller2(this.fragments.moment).a(t);
        }
    }
}
