/*
 * Forwards each a call to the owning MomentMapper's videoMapper and returns whatever it builds
 * from the given s.
 */
package app.bridge;

import e.b.a.a.s;
import e.b.a.a.s.d_2;

public class ChannelRequestAdapter implements d_2 {
    public final Moment.MomentMapper owner;

    public ChannelRequestAdapter(Moment.MomentMapper parent) {
        this.owner = parent;
    }

    @Override
    public Object a(s k) {
        return owner.videoMapper.a(k);
    }
}
