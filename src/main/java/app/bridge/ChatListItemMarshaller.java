/*
 * Writes a NearbyUser.Tag's typename, id and displayName against NearbyUser.Tag.fields indices 0
 * to 2, with the id going through the p.c_2 overload.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ChatListItemMarshaller implements r {
    public final NearbyUser.Tag data;

    public ChatListItemMarshaller(NearbyUser.Tag data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        writer.b(NearbyUser.Tag.fields[0], data.typename);
        writer.a((p.c_2) NearbyUser.Tag.fields[1], data.id);
        writer.b(NearbyUser.Tag.fields[2], data.displayName);
    }
}
