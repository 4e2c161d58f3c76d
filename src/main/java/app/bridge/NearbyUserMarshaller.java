/*
 * Writes a NearbyUser back out entry by entry, using the same NearbyUser.fields indices the mapper
 * reads, so the two must change together. Enums go out as strings and booleans are boxed. The
 * album and tags lists are handed to MomentsListWriter and PhotosListWriter, each given this
 * marshaller.
 */
package app.bridge;

import app.data.model.Gender;

public class NearbyUserMarshaller implements e.b.a.a.r {
    public final NearbyUser user;

    public NearbyUserMarshaller(NearbyUser nearbyUser) {
        this.user = nearbyUser;
    }

    @Override
    public void a(e.b.a.a.t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2)writer;
        responseWriter.b(NearbyUser.fields[0], this.user.typename);
        responseWriter.a((e.b.a.a.p.c_2) NearbyUser.fields[1], this.user.id);
        responseWriter.b(NearbyUser.fields[2], this.user.nickname);
        responseWriter.a(NearbyUser.fields[3], this.user.age);
        e.b.a.a.p p = NearbyUser.fields[4];
        Gender gender = this.user.gender;
        // A null gender is written as null rather than dereferenced; otherwise its value string
        // goes out.
        responseWriter.b(p, gender != null ? gender.value : null);
        responseWriter.b(NearbyUser.fields[5], Boolean.valueOf(this.user.online));
        responseWriter.b(NearbyUser.fields[6], this.user.location);
        responseWriter.b(NearbyUser.fields[7], Boolean.valueOf(this.user.official));
        responseWriter.b(NearbyUser.fields[8], Boolean.valueOf(this.user.claw));
        // accountType gets no null test here because the NearbyUser constructor checks it; its
        // code string is what gets written.
        responseWriter.b(NearbyUser.fields[9], this.user.accountType.code);
        responseWriter.b(NearbyUser.fields[10], this.user.avatar);
        responseWriter.a(NearbyUser.fields[11], this.user.album, new MomentsListWriter(this));
        responseWriter.b(NearbyUser.fields[12], this.user.city);
        responseWriter.b(NearbyUser.fields[13], Boolean.valueOf(this.user.vip));
        responseWriter.a(NearbyUser.fields[14], this.user.tags, new PhotosListWriter(this));
        responseWriter.a((e.b.a.a.p.c_2) NearbyUser.fields[15], this.user.lastOnlineTime);
        responseWriter.b(NearbyUser.fields[16], this.user.career);
        responseWriter.b(NearbyUser.fields[17], this.user.education);
        responseWriter.b(NearbyUser.fields[18], this.user.hometown);
        responseWriter.b(NearbyUser.fields[19], this.user.blackStatus);
    }
}
