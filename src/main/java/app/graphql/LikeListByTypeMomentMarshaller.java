package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes an AsMoment node: __typename, then its fragments into the same object.
 */
public class LikeListByTypeMomentMarshaller implements r {
    public final LikeListByTypeQuery.AsMoment asMoment;

    public LikeListByTypeMomentMarshaller(LikeListByTypeQuery.AsMoment asMoment) {
        this.asMoment = asMoment;
    }

    @Override
    public void a(t writer) {
        writer.b(LikeListByTypeQuery.AsMoment.FIELDS[0], asMoment.__typename);
        LikeListByTypeQuery.AsMoment.getFragments(asMoment).marshaller().a(writer);
    }
}
