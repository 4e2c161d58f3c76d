/*
 * Writes a TopicListQuery2 PageInfo in FIELDS order, with typename, startCursor, endCursor and
 * hasNextPage at indices 0 to 3.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class MomentFieldWriter implements r {
    public final TopicListQuery2.PageInfo moment;

    public MomentFieldWriter(TopicListQuery2.PageInfo moment) {
        this.moment = moment;
    }

    @Override
    public void a(t writer) {
        p p = TopicListQuery2.PageInfo.FIELDS[0];
        String typeName = moment.typename;
        ((e.b.a.e.f.b_2)writer).b(p, typeName);
        p t2 = TopicListQuery2.PageInfo.FIELDS[1];
        String cor = moment.startCursor;
        // The writer is cast once here and reused for the last three fields; the earlier typename
        // write casts it separately.
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2)writer;
        responseWriter.b(t2, cor);
        responseWriter.b(TopicListQuery2.PageInfo.FIELDS[2], moment.endCursor);
        responseWriter.b(TopicListQuery2.PageInfo.FIELDS[3], moment.hasNextPage);
    }
}
