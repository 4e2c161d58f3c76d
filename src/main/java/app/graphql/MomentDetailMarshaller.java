/*
 * Writes a moment detail to a response writer: its typename as the first field, then its fragment
 * fields.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class MomentDetailMarshaller implements r {
        public final FeedDetailsQuery.MomentDetail momentDetail;

        public MomentDetailMarshaller(FeedDetailsQuery.MomentDetail momentDetail) {
            this.momentDetail = momentDetail;
        }

        @Override
        public void a(t writer) {
            p typeP = FeedDetailsQuery.MomentDetail.FIELDS[0];
            String type = momentDetail.typename;
            ((e.b.a.e.f.b_2) writer).b(typeP, type);

            FeedDetailsQuery.MomentDetail.Fragments fs = momentDetail.fragments;
            // The fragments marshaller runs on the same writer instead of being written under a
            // field of its own, so its fields land beside the typename.
            fs.marshaller().a(writer);
        }
    }
