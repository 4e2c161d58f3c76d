/*
 * Writes a NodeUser fragment by handing its NearbyUser to a NearbyUserMarshaller. When the
 * fragment holds no NearbyUser, nothing is written.
 */
package app.graphql;

import app.bridge.NearbyUser;
import app.bridge.NearbyUserMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class NearbyUserFragmentMarshaller implements r {
    public final FeedQuery.NodeUser.NodeUserFragments nearbyUser;

    public NearbyUserFragmentMarshaller(FeedQuery.NodeUser.NodeUserFragments nearbyUser) {
        this.nearbyUser = nearbyUser;
    }

    @Override
    public void a(t writer) {
        NearbyUser fragment = nearbyUser.nearbyUser;
        if (fragment != null) {
            new NearbyUserMarshaller(fragment).a(writer);
        }
    }
}
