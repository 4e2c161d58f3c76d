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
        // Nothing is written when fullUser is null. Otherwise MomentMarshaller writes its fields.
        if(fragment.fullUser != null) {
            MomentMarshaller momentMarshaller = new MomentMarshaller(fragment.fullUser);
            momentMarshaller.a(writer);
        }
    }
}
