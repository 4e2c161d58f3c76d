/*
 * Builds one LatestLikedUser by passing the reader to latestLikedUserMapper of the MomentMapper
 * held by the wrapped AlbumFragmentFactory.
 */
package app.bridge;

import e.b.a.a.s;

public class NestedFragmentReader implements e.b.a.a.s.d_2<Moment.LatestLikedUser> {
    public final AlbumFragmentFactory factory;

    public NestedFragmentReader(AlbumFragmentFactory factoryParam) {
        factory = factoryParam;
    }

    @Override
    public Moment.LatestLikedUser a(s reader) {
        return factory.fragment.latestLikedUserMapper.a(reader);
    }
}
