package app.graphql;

import e.b.a.a.s;

public class SessionResponseReader implements s.d_2<NoticeViewQuery.OlaMessage> {

    public final NoticeViewQuery.AppNotice.AppNoticeMapper source;

    public SessionResponseReader(NoticeViewQuery.AppNotice.AppNoticeMapper source) {
        this.source = source;
    }

    @Override
    public NoticeViewQuery.OlaMessage a(final s reader) {
        // The notice mapper's content mapper reads the nested object into an OlaMessage.
        return source.contentMapper.a(reader);
    }
}
