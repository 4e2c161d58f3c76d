/*
 * Writes a FlashUser to a response writer with one call per entry of FlashUser.fields, in index
 * order, mirroring FlashUserMapper. Enum fields go out in their string form, and the album and tag
 * lists go to UserListWriter and FriendListWriter built around this marshaller.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.t;

public class FlashUserMarshaller implements e.b.a.a.r {
    public final FlashUser user;

    public FlashUserMarshaller(FlashUser param) {
        user = param;
    }

    @Override
    public void a(t paramt) {
        paramt.b(FlashUser.fields[0], user.typename);
        // id uses the custom-type overload, matching how the mapper reads it.
        paramt.a((p.c_2) FlashUser.fields[1], user.userId);
        paramt.b(FlashUser.fields[2], user.nickname);
        paramt.a(FlashUser.fields[3], user.age);
        // gender is optional, so a null gender is written as null. accountType below is required
        // and is dereferenced directly.
        paramt.b(FlashUser.fields[4], user.gender != null ? user.gender.value : null);
        paramt.b(FlashUser.fields[5], user.online);
        paramt.b(FlashUser.fields[6], user.location);
        paramt.b(FlashUser.fields[7], user.official);
        paramt.b(FlashUser.fields[8], user.claw);
        paramt.b(FlashUser.fields[9], user.accountType.code);
        paramt.b(FlashUser.fields[10], user.avatar);
        paramt.a(FlashUser.fields[11], user.album, new UserListWriter(this));
        paramt.b(FlashUser.fields[12], user.city);
        paramt.b(FlashUser.fields[13], user.vip);
        paramt.a(FlashUser.fields[14], user.tags, new FriendListWriter(this));
        paramt.b(FlashUser.fields[15], user.career);
        paramt.b(FlashUser.fields[16], user.education);
        paramt.b(FlashUser.fields[17], user.hometown);
        paramt.b(FlashUser.fields[18], user.blackStatus);
    }
}
