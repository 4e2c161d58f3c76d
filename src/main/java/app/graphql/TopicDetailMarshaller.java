/*
 * Writes a topic detail to the response. The type name comes first, then the post list, and then
 * the fields of its fragments, which go to the same writer after the direct fields.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class TopicDetailMarshaller implements r {
    public final GetListByTopicQuery.TopicDetail placeData;

    public TopicDetailMarshaller(GetListByTopicQuery.TopicDetail placeData) {
        this.placeData = placeData;
    }

    @Override
    public void a(t writer) {
        /* marshal all properties */
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(GetListByTopicQuery.TopicDetail.fields[0], placeData.typename);
        // A null post list is still written. The null is cast to r so that Java can pick the
        // matching overload of the writer's a.
        if (placeData.postList != null) {
            responseWriter.a(GetListByTopicQuery.TopicDetail.fields[1], placeData.postList.marshaller());
        } else {
            responseWriter.a(
                    GetListByTopicQuery.TopicDetail.fields[1],
                    (r) null
            );
        }
        // A static helper derives the fragments from the detail, and they marshal themselves onto
        // the original writer.
        GetListByTopicQuery.TopicDetail.Fragments fragments = GetListByTopicQuery.TopicDetail.fragments(placeData);
        fragments.marshaller().a(writer);

    }
}
