/*
 * Hands the writing of a PostListQuery.AsUser fragment set to a MomentMarshaller built around its
 * userProfile; when userProfile is null, a(...) returns without using the writer.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.OlaaUser;
import e.b.a.a.r;
import e.b.a.a.t;

public class FragmentMarshaller2 implements r {
    public final PostListQuery.AsUser.Fragments fragment;

    public FragmentMarshaller2(PostListQuery.AsUser.Fragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(t writer) {
        OlaaUser userInfo = fragment.userProfile;
        if(userInfo != null) {
            new MomentMarshaller(userInfo).a(writer);
        }
    }
}
