/*
 * Writes a Moment through a writer with one call per PAGE_FIELDS slot, in index order 0 to 18. The
 * album, latestLikedUser and topic lists go through AlbumListWriter3, MomentListWriter and
 * CommentListWriter. The nested user and video objects get a ChannelWriter or ToWriter only when
 * present, and null is written otherwise. Enum fields are written as their code, value or label
 * strings.
 */
package app.bridge;

import app.data.model.SenderType;
import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class MomentMarshaller2 implements r {
    public final Moment data;

    public MomentMarshaller2(Moment data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        writer.b(Moment.PAGE_FIELDS[0], data.typename);
        writer.a(Moment.PAGE_FIELDS[1], data.album, new AlbumListWriter3(this));
        writer.b(Moment.PAGE_FIELDS[2], data.createTime);
        writer.b(Moment.PAGE_FIELDS[3], data.currentTime);
        writer.a((p.c_2) Moment.PAGE_FIELDS[4], data.id);
        writer.a(Moment.PAGE_FIELDS[5], data.latestLikedUser, new MomentListWriter(this));
        writer.a(Moment.PAGE_FIELDS[6], data.likedCount);
        writer.b(Moment.PAGE_FIELDS[7], data.text);
        writer.a(Moment.PAGE_FIELDS[8], data.user != null ? new ChannelWriter(data.user) : null);
        writer.b(Moment.PAGE_FIELDS[9], data.warning);
        writer.b(Moment.PAGE_FIELDS[10], data.liked);
        writer.a(Moment.PAGE_FIELDS[11], data.distance);
        SenderType authoredBy = data.authoredBy;
        // authoredBy may be null, in which case null is written. momentType and rankStatus on the
        // next lines are dereferenced without a check.
        writer.b(Moment.PAGE_FIELDS[12], authoredBy != null ? authoredBy.code : null);
        writer.b(Moment.PAGE_FIELDS[13], data.momentType.value);
        writer.b(Moment.PAGE_FIELDS[14], data.rankStatus.label);
        writer.b(Moment.PAGE_FIELDS[15], data.hasSensitiveWords);
        writer.a(Moment.PAGE_FIELDS[16], data.topic, new CommentListWriter(this));
        writer.a(Moment.PAGE_FIELDS[17], data.video != null ? new ToWriter(data.video) : null);
        writer.b(Moment.PAGE_FIELDS[18], data.address);
    }
}
