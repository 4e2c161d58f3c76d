/*
 * Writes a feed item's user fragments by delegating to NearbyUserMarshaller, and writes nothing
 * when the nearbyUser fragment is null.
 */
package app.graphql;

import app.bridge.NearbyUserMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class NestedObjectMarshaller implements r
{
    public final FeedQuery.AsUser.AsUserFragments  source;

    public NestedObjectMarshaller(FeedQuery.AsUser.AsUserFragments source) {
        this.source = source;
    }

    @Override
    public void a(t writer) {
        if(source.nearbyUser != null){
            new NearbyUserMarshaller(source.nearbyUser).a(writer);
        }

    }
}
