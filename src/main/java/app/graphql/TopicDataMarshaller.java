/*
 * Writes a NotificationListQuery.User2 by writing its typename at index 0 of FIELDS, then letting
 * the marshaller of its fragments write the rest into the same writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class TopicDataMarshaller implements r {
    public final NotificationListQuery.User2 topicData;

    public TopicDataMarshaller(NotificationListQuery.User2 topicData) {
        this.topicData = topicData;
    }

    @Override
    public void a(t writer) {
        /* marshal all properties */
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(NotificationListQuery.User2.FIELDS[0], topicData.typename);

        NotificationListQuery.User2.getFragments(topicData).marshaller().a(writer);
    }
}
