/*
 * List-item reader that casts the item reader to a_3 and reads one LatestLikedUser through a
 * NestedFragmentReader wrapping this factory, so the work ends in the MomentMapper's
 * latestLikedUserMapper.
 */
package app.bridge;

public class AlbumFragmentFactory implements e.b.a.a.s.c_2<Moment.LatestLikedUser> {
    public final Moment.MomentMapper fragment;

    public AlbumFragmentFactory(Moment.MomentMapper fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public Moment.LatestLikedUser a(e.b.a.a.s.b_2 reader) {
        return ((e.b.a.e.f.a_2.a_3)reader).a(new NestedFragmentReader(this));
    }

}
