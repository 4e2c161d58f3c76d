/*
 * Callback that ignores the field name. It maps the reader with the LatestLikedUserMapper's
 * fragmentsMapper.userMapper and wraps the resulting MomentUser in a new LatestLikedUserFragments.
 */
package app.bridge;

import c.AppContext.Utils;
import e.b.a.a.s;

public class MomentUserFactory implements s.a_2 {
    public final Moment.LatestLikedUser.LatestLikedUserMapper factory;

    public MomentUserFactory(Moment.LatestLikedUser.LatestLikedUserMapper factory) {
        this.factory = factory;
    }

    @Override
    public Object a(String fieldName, s responseReader) {
        final MomentUser momentUser = factory.fragmentsMapper.userMapper.a(responseReader);
        // The mapped user goes through Utils.checkNotNull before it is wrapped.
        Utils.checkNotNull(momentUser, "momentUser == null");
        return new Moment.LatestLikedUser.LatestLikedUserFragments(momentUser);
    }
}
