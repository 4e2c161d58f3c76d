/*
 * Reads a NearbyUser through the mapper nested in a NodeUser mapper and wraps it in
 * NodeUserFragments. The conditionalType argument is never consulted, so every call reads the same
 * way.
 */
package app.graphql;

import app.bridge.NearbyUser;
import e.b.a.a.s;

public class NearbyUserFieldReader implements s.a_2 {
    public final FeedQuery.NodeUser.NodeUserMapper nearbyUserFactory;

    public NearbyUserFieldReader(FeedQuery.NodeUser.NodeUserMapper nearbyUserFactory) {
        this.nearbyUserFactory = nearbyUserFactory;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        NearbyUser nearbyUser = nearbyUserFactory.fragmentsMapper.nearbyUserMapper.a(reader);
        c.A.N.a(nearbyUser, "nearbyUser == null");
        return new FeedQuery.NodeUser.NodeUserFragments(nearbyUser);
    }

}
