/*
 * Writes a ChatUser through a writer with one call per $responseFields slot, in index order 0 to
 * 14. Enums are written as their raw strings, and the album list is written through
 * PhotoListWriter2.
 */
package app.bridge;

import app.data.model.Gender;
import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ChatUserMarshaller implements r {
    public final ChatUser data;

    public ChatUserMarshaller(ChatUser data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        writer.b(ChatUser.$responseFields[0], data.typename);
        writer.a((p.c_2) ChatUser.$responseFields[1], data.id);
        writer.b(ChatUser.$responseFields[2], data.nickname);
        writer.a(ChatUser.$responseFields[3], data.age);
        Gender gender = data.gender;
        // gender may be null, so its value is read only when present; otherwise null is written.
        writer.b(ChatUser.$responseFields[4], gender != null ? gender.value : null);
        writer.b(ChatUser.$responseFields[5], data.online);
        writer.b(ChatUser.$responseFields[6], data.location);
        writer.b(ChatUser.$responseFields[7], data.official);
        writer.b(ChatUser.$responseFields[8], data.claw);
        // accountType.code is read without a null check, unlike gender.
        writer.b(ChatUser.$responseFields[9], data.accountType.code);
        writer.b(ChatUser.$responseFields[10], data.avatar);
        // PhotoListWriter2 writes each ChatUser.Album through its own marshaller().
        writer.a(ChatUser.$responseFields[11], data.album, new PhotoListWriter2(this));
        writer.b(ChatUser.$responseFields[12], data.city);
        writer.b(ChatUser.$responseFields[13], data.vip);
        writer.b(ChatUser.$responseFields[14], data.blackStatus);
    }
}
