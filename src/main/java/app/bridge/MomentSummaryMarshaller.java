/*
 * Writes a MomentUser summary: a smaller field set than the full user, in the index order of
 * MomentUser.fields. Gender is written by its value, accountType by its code, and the album list
 * item by item through a PhotoListWriter.
 */
package app.bridge;

public class MomentSummaryMarshaller implements e.b.a.a.r {
    public final MomentUser momentSummary;

    public MomentSummaryMarshaller(MomentUser user) {
        this.momentSummary = user;
    }

    @Override public void a(e.b.a.a.t writer) {
        MomentUser momentSummary = this.momentSummary;
        e.b.a.e.f.b_2 realWriter = (e.b.a.e.f.b_2) writer;
        realWriter.b(MomentUser.fields[0], momentSummary.typename);
        realWriter.a((e.b.a.a.p.c_2) MomentUser.fields[1], momentSummary.id);
        realWriter.b(MomentUser.fields[2], momentSummary.nickname);
        realWriter.a(MomentUser.fields[3], momentSummary.age);
        // A null gender is written as null instead of reading its value.
        realWriter.b(MomentUser.fields[4], momentSummary.gender != null ? momentSummary.gender.value : null);
        realWriter.b(MomentUser.fields[5], momentSummary.online);
        realWriter.b(MomentUser.fields[6], momentSummary.location);

        realWriter.b(MomentUser.fields[7], momentSummary.religion);
        realWriter.b(MomentUser.fields[8], momentSummary.official);
        realWriter.b(MomentUser.fields[9], momentSummary.claw);
        // accountType must be non-null, because its code is read directly.
        realWriter.b(MomentUser.fields[10], momentSummary.accountType.code);
        realWriter.b(MomentUser.fields[11], momentSummary.avatar);
        // A new PhotoListWriter is created on each call, and it writes every photo through
        // PhotoMarshaller.
        realWriter.a(MomentUser.fields[12], momentSummary.album, new PhotoListWriter(this));
        realWriter.b(MomentUser.fields[13], momentSummary.city);
        realWriter.b(MomentUser.fields[14], momentSummary.vip);
        realWriter.b(MomentUser.fields[15], momentSummary.blackStatus);
    }

}
