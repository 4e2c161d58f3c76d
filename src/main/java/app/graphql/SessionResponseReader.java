package app.graphql;

import e.b.a.a.s;

public class SessionResponseReader implements s.d_2<NoticeViewQuery.Content> {

    public final NoticeViewQuery.AppNotice.AppNoticeMapper source;

    public SessionResponseReader(NoticeViewQuery.AppNotice.AppNoticeMapper source) {
        this.source = source;
    }

    @Override
    public NoticeViewQuery.Content a(final s reader) {
        // The notice mapper's content mapper reads the nested object into a Content.
        return source.contentFieldMapper.a(reader);
    }
}
