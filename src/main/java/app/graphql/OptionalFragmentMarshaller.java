/*
 * Writes a GetVisitorListQuery.Node.Fragments by delegating to a MomentMarshaller over its
 * olaaUser, so the fragment's fields go straight to the same writer with no field of their own.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalFragmentMarshaller implements r {
    public final GetVisitorListQuery.Node.Fragments fragment;
    public OptionalFragmentMarshaller(GetVisitorListQuery.Node.Fragments fragment) {
        this.fragment = fragment;
    }
    @Override
    public void a(t writer) {
        // Nothing is written when olaaUser is null. Otherwise MomentMarshaller writes its fields.
        if(fragment.olaaUser != null) {
            // A new MomentMarshaller is built on each call and not kept.
            MomentMarshaller momentMarshaller = new MomentMarshaller(fragment.olaaUser);
            momentMarshaller.a(writer);
        }
    }
}
