/*
 * Writes feed detail data to a response writer: the moment detail's marshaller, or null when the
 * detail is absent, followed by the relation's code.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class NullableObjectMarshaller implements r
{
    public final FeedDetailsQuery.Data data;

    public NullableObjectMarshaller(FeedDetailsQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2)writer).a(FeedDetailsQuery.Data.FIELDS[0],
                data.momentDetail != null? data.momentDetail.marshaller() : null);
        ((e.b.a.e.f.b_2)writer).b(FeedDetailsQuery.Data.FIELDS[1], data.relation.code);

    }
}
