package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class GetListByTopicVariablesMarshaller implements g_2 {
    public final GetListByTopicQuery.Variables variables;

    public GetListByTopicVariablesMarshaller(GetListByTopicQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(h_2 writer) throws IOException {
        // after, lat and lng are written only when set, the same test as the value map; topicId
        // always.
        if (variables.after.b) {
            writer.a("after", variables.after.a);
        }
        if (variables.lat.b) {
            writer.a("lat", variables.lat.a);
        }
        if (variables.lng.b) {
            writer.a("lng", variables.lng.a);
        }
        writer.a("topicId", CustomType.ID, variables.topicId);
    }
}
