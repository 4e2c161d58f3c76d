/*
 * Writes an OlaaUser field by field, at the same indexes and in the same order as OlaaUser.FIELDS.
 * Ids and times go through the a overload with a cast descriptor, and plain values through the b
 * or a overloads. The three list fields go through list writers created on each call, and each of
 * those writes its elements with the element's own marshaller. The block status is written as one
 * nested object through its marshaller.
 */
package app.bridge;

public class MomentMarshaller implements e.b.a.a.r {

    public final OlaaUser moment;

    public MomentMarshaller(OlaaUser user) {
        this.moment = user;
    }

    @Override public void a(e.b.a.a.t writer) {
        OlaaUser moment = this.moment;
        e.b.a.e.f.b_2 realWriter = (e.b.a.e.f.b_2) writer;
        realWriter.b(OlaaUser.FIELDS[0], moment.typename);
        realWriter.a((e.b.a.a.p.c_2) OlaaUser.FIELDS[1], moment.id);
        realWriter.b(OlaaUser.FIELDS[2], moment.nickname);
        realWriter.a(OlaaUser.FIELDS[3], moment.age);
        // A null gender is written as null; otherwise its value string is written.
        realWriter.b(OlaaUser.FIELDS[4], moment.gender != null ? moment.gender.value : null);
        // The birthday, creation time and last online time use the same cast-descriptor overload
        // as the id.
        realWriter.a((e.b.a.a.p.c_2) OlaaUser.FIELDS[5], moment.birthdayDate);
        realWriter.a((e.b.a.a.p.c_2) OlaaUser.FIELDS[6], moment.createdAt);
        realWriter.b(OlaaUser.FIELDS[7], moment.online);
        realWriter.a((e.b.a.a.p.c_2) OlaaUser.FIELDS[8], moment.lastOnlineTime);
        realWriter.b(OlaaUser.FIELDS[9], moment.career);
        realWriter.b(OlaaUser.FIELDS[10], moment.education);
        realWriter.b(OlaaUser.FIELDS[11], moment.hometown);
        realWriter.b(OlaaUser.FIELDS[12], moment.location);
        realWriter.a(OlaaUser.FIELDS[13], moment.languages, new ListOfStringWriter(this));
        realWriter.a(OlaaUser.FIELDS[14], moment.languagesDisplay, new ListOfStringWriter2(this));
        realWriter.a(OlaaUser.FIELDS[15], moment.tags, new TopicItemListWriter(this));
        realWriter.b(OlaaUser.FIELDS[16], moment.religion);
        realWriter.b(OlaaUser.FIELDS[17], moment.religionDisplay);
        realWriter.b(OlaaUser.FIELDS[18], moment.signature);
        realWriter.b(OlaaUser.FIELDS[19], moment.official);
        realWriter.b(OlaaUser.FIELDS[20], moment.claw);
        // accountType must be non-null here, because its code is read without a check.
        realWriter.b(OlaaUser.FIELDS[21], moment.accountType.code);
        realWriter.b(OlaaUser.FIELDS[22], moment.avatar);
        realWriter.a(OlaaUser.FIELDS[23], moment.album, new ImageListWriter(this));
        realWriter.b(OlaaUser.FIELDS[24], moment.city);
        // A missing block status is written as a null object, without calling its marshaller.
        realWriter.a(OlaaUser.FIELDS[25], moment.blockStatus != null ? moment.blockStatus.marshaller() : null);
        realWriter.a(OlaaUser.FIELDS[26], moment.likeCount);
        realWriter.b(OlaaUser.FIELDS[27], moment.warning);
        realWriter.a(OlaaUser.FIELDS[28], moment.momentCount);
        realWriter.b(OlaaUser.FIELDS[29], moment.mobile);
        realWriter.b(OlaaUser.FIELDS[30], moment.vip);
        realWriter.b(OlaaUser.FIELDS[31], moment.blackStatus);
    }
}
