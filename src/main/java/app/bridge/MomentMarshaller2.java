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
        writer.b(Moment.$responseFields[0], data.typename);
        writer.a(Moment.$responseFields[1], data.album, new AlbumListWriter3(this));
        writer.b(Moment.$responseFields[2], data.createTime);
        writer.b(Moment.$responseFields[3], data.currentTime);
        writer.a((p.c_2) Moment.$responseFields[4], data.id);
        writer.a(Moment.$responseFields[5], data.latestLikedUser, new MomentListWriter(this));
        writer.a(Moment.$responseFields[6], data.likedCount);
        writer.b(Moment.$responseFields[7], data.text);
        // A null user or video is written as null instead of building a marshaller.
        writer.a(Moment.$responseFields[8], data.user != null ? new UserMarshaller(data.user) : null);
        writer.b(Moment.$responseFields[9], data.warning);
        writer.b(Moment.$responseFields[10], data.liked);
        writer.a(Moment.$responseFields[11], data.distance);
        SenderType authoredBy = data.authoredBy;
        // authoredBy may be null and is then written as null.
        writer.b(Moment.$responseFields[12], authoredBy != null ? authoredBy.rawValue : null);
        // momentType and rankStatus are read without a null check. A null in either throws
        // NullPointerException here.
        writer.b(Moment.$responseFields[13], data.momentType.rawValue);
        writer.b(Moment.$responseFields[14], data.rankStatus.rawValue);
        writer.b(Moment.$responseFields[15], data.hasSensitiveWords);
        writer.a(Moment.$responseFields[16], data.topic, new CommentListWriter(this));
        writer.a(Moment.$responseFields[17], data.video != null ? new VideoMarshaller(data.video) : null);
        writer.b(Moment.$responseFields[18], data.address);
    }
}
