/*
 * Writes a User2's typename under FIELDS[0], then hands the same writer to the marshaller of the
 * user's fragments.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;

public class ChannelWriter implements r {
    public final Moment.User2 source;

    public ChannelWriter(Moment.User2 user) {
        this.source = user;
    }

    @Override
    public void a(t w) {
        ((e.b.a.e.f.b_2) w).b(Moment.User2.FIELDS[0], source.typename);

        final Moment.User2.UserFragments f = Moment.User2.fragments(source);
        f.marshaller().a(w);
    }
}
