/*
 * Writes the six fields of one ChatUser.Album to a writer. Each value is paired with the
 * descriptor at the same index of ChatUser.Album.$responseFields.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class AlbumMarshaller3 implements r {
    public final ChatUser.Album data;

    public AlbumMarshaller3(ChatUser.Album data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        writer.b(ChatUser.Album.$responseFields[0], data.typename);
        // The id at index 1 is cast to p.c_2 and written through the other overload, matching how
        // AlbumMapper reads that slot.
        writer.a((p.c_2) ChatUser.Album.$responseFields[1], data.id);
        writer.b(ChatUser.Album.$responseFields[2], data.mediumUrl);
        writer.b(ChatUser.Album.$responseFields[3], data.originalUrl);
        writer.b(ChatUser.Album.$responseFields[4], data.thumbnailUrl);
        writer.b(ChatUser.Album.$responseFields[5], data.facecropUrl);
    }
}
