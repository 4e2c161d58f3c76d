/*
 * Writes a topic query's topicDetail under its first field, passing that detail's marshaller, or
 * null when topicDetail is absent.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalObjectWriter implements r {

    public final GetListByTopicQuery.Data link;

    public OptionalObjectWriter(GetListByTopicQuery.Data link) {
        this.link = link;
    }

    @Override
    public void a(t writer) {
        writer.a(GetListByTopicQuery.Data.fields[0], link.topicDetail != null ? link.topicDetail.marshaller() : null);
    }
}
