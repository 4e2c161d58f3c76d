/*
 * Writes one recommended tag under RecommendTagsQuery.RecommendedTag.FIELDS: __typename at index
 * 0, displayName at index 1, then id at index 2, casting the writer to e.b.a.e.f.b_2 for each
 * call.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class RecommendedTagWriter implements r {
    public final RecommendTagsQuery.RecommendedTag recommendedTag;

    public RecommendedTagWriter(RecommendTagsQuery.RecommendedTag recommendedTag) {
        this.recommendedTag = recommendedTag;
    }

    @Override
    public void a(t writer) {
        // Each value is paired with its FIELDS entry by index, so swapping two indexes would write
        // a value under the other field's name.
        p field = RecommendTagsQuery.RecommendedTag.FIELDS[0];
        String typename = this.recommendedTag.__typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
        field = RecommendTagsQuery.RecommendedTag.FIELDS[1];
        String text = this.recommendedTag.displayName;
        ((e.b.a.e.f.b_2) writer).b(field, text);
        // value is written through the p.c_2 overload, so FIELDS[2] must be a p.c_2 or the cast
        // throws ClassCastException.
        field = RecommendTagsQuery.RecommendedTag.FIELDS[2];
        Object value = this.recommendedTag.id;
        ((e.b.a.e.f.b_2) writer).a((p.c_2) field, value);
    }
}
