/*
 * Reads one nested object by passing the reader on to the page-info mapper held inside a
 * UsersWhoLikedPost mapper. It keeps no state beyond that parent mapper reference.
 */
package app.graphql;

import e.b.a.a.s;

public class FragmentFieldMapper implements s.d_2 {
    public final UsersWhoLikedPostQuery.UsersWhoLikedPost.Mapper fragment;

    public FragmentFieldMapper(UsersWhoLikedPostQuery.UsersWhoLikedPost.Mapper fragmentMapper) {
        this.fragment = fragmentMapper;
    }

    @Override
    public Object a(s reader) {
        return fragment.pageInfoMapper.a(reader);
    }
}
