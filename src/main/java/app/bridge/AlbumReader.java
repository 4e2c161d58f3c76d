/*
 * Reads one element of a topic's album list by giving the list item reader an AlbumFieldReader
 * that calls back into this object's topic mapper.
 */
package app.bridge;

public class AlbumReader  implements e.b.a.a.s.c_2 {

    /**
     * Read by AlbumFieldReader to reach the shared album mapper.
     */
    public final MomentTopic.TopicMapper topicReader;

    public AlbumReader(MomentTopic.TopicMapper topicMapper) {
        this.topicReader = topicMapper;
    }

    @Override
    public Object a(e.b.a.a.s.b_2 listItemReader) {
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a(new AlbumFieldReader(this));
    }
}
