package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class NotificationListWriter implements ResponseFieldMarshaller {
    public final RecommendTagsQuery.RecommendTagsData data;

    public NotificationListWriter(RecommendTagsQuery.RecommendTagsData data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Writes data.tags as the list under RecommendTagsData.FIELDS[0].
        // RecommendedTagsListWriter writes each item.
        writer.writeList(RecommendTagsQuery.RecommendTagsData.FIELDS[0], data.tags, new RecommendedTagsListWriter(this));
    }
}
