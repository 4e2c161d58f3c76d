/*
 * Writes one Moment.Album to a writer, pairing each of its seven fields with the descriptor at the
 * same index of Moment.Album.FIELDS.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ChatItemMarshaller implements r {
    public final Moment.Album data;

    public ChatItemMarshaller(Moment.Album data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        writer.b(Moment.Album.FIELDS[0], data.typename);
        writer.b(Moment.Album.FIELDS[1], data.facecropUrl);
        // Index 2 holds the id and is written through the p.c_2 overload. Slots are matched by
        // position, so this order must follow FIELDS.
        writer.a((p.c_2) Moment.Album.FIELDS[2], data.id);
        writer.b(Moment.Album.FIELDS[3], data.mediumUrl);
        writer.b(Moment.Album.FIELDS[4], data.originalUrl);
        writer.b(Moment.Album.FIELDS[5], data.smallUrl);
        writer.b(Moment.Album.FIELDS[6], data.thumbnailUrl);
    }
}
