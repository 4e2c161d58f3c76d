/*
 * Writes a TopicDetailQuery.Data into the given argument: the first FIELDS entry is paired with
 * the topic detail's marshaller, or with null when topicDetail is null.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ActionParamsWriter implements r {

    public final TopicDetailQuery.Data paramsHolder;

    public ActionParamsWriter(TopicDetailQuery.Data paramsHolder) {
        this.paramsHolder = paramsHolder;
    }

    @Override
    public void a(final t marshaller) {
        ((e.b.a.e.f.b_2) marshaller).a(TopicDetailQuery.Data.FIELDS[0],
                     paramsHolder.topicDetail != null ? paramsHolder.topicDetail.marshaller() : null);
    }
}
