package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class RecommendTagsDataWriter implements r {
    public final RecommendTagsQuery.Data data;

    public RecommendTagsDataWriter(RecommendTagsQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        // Writes data.recommendedTags as the list under Data.FIELDS[0].
        // RecommendedTagsListWriter writes each item.
        ((e.b.a.e.f.b_2) writer).a(RecommendTagsQuery.Data.FIELDS[0], data.recommendedTags, new RecommendedTagsListWriter(this));
    }
}
