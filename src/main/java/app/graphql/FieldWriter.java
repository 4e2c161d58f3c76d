/*
 * Writes a PostListQuery.AsUser to the given writer: its typename under the first response field,
 * then the fragments' own marshaller writes the rest.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FieldWriter implements r {

    @Override
    public void a(t field) {
        p _field = PostListQuery.AsUser.RESPONSE_FIELDS[0];
        ((e.b.a.e.f.b_2) field).b(_field, fragment.typename);
        PostListQuery.AsUser.fragments(fragment).marshaller().a(field);
    }

    public final PostListQuery.AsUser fragment;

    public FieldWriter(PostListQuery.AsUser fragment) {
        this.fragment = fragment;
    }

}
