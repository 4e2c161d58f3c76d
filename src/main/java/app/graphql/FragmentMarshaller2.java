package app.graphql;

import app.bridge.MomentMarshaller;
import app.graphql.fragment.UserInfo;
import e.b.a.a.r;
import e.b.a.a.t;

public class FragmentMarshaller2 implements r {
    public final PostListQuery.AsUser.AsUserFragments fragment;

    public FragmentMarshaller2(PostListQuery.AsUser.AsUserFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(t writer) {
        UserInfo userInfo = fragment.userInfo;
        if(userInfo != null) {
            new MomentMarshaller(userInfo).a(writer);
        }
    }
}
