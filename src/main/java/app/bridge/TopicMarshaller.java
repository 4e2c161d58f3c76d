/*
 * Writes a MomentTopic in the index order of MomentTopic.FIELDS: three strings with the id through
 * the cast descriptor, the two counts boxed, and the album list through an AlbumListWriter.
 */
package app.bridge;

public class TopicMarshaller implements e.b.a.a.r {

    public final MomentTopic topic;

    public TopicMarshaller(MomentTopic topic) {
        this.topic = topic;
    }

    @Override public void a(e.b.a.a.t writer) {
        MomentTopic topic = this.topic;
        e.b.a.e.f.b_2 realWriter = (e.b.a.e.f.b_2) writer;
        realWriter.b(MomentTopic.FIELDS[0], topic.typename);
        realWriter.a((e.b.a.a.p.c_2) MomentTopic.FIELDS[1], topic.id);
        realWriter.b(MomentTopic.FIELDS[2], topic.name);
        // The counts are int fields, so they are boxed before being written with the a overload.
        realWriter.a(MomentTopic.FIELDS[3], Integer.valueOf(topic.usedCount));
        realWriter.a(MomentTopic.FIELDS[4], Integer.valueOf(topic.viewedCount));
        // A new AlbumListWriter is created on each call. It writes every album with that album's
        // own marshaller.
        realWriter.a(MomentTopic.FIELDS[5], topic.album, new AlbumListWriter(this));
    }
}
