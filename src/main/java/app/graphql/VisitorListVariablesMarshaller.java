/*
 * Writes the visitor-list query variables after, lat and lng, each only when its holder is marked
 * present; when none is present, nothing is written.
 */
package app.graphql;

import java.io.IOException;

public class VisitorListVariablesMarshaller implements e.b.a.a.g_2 {
        public final GetVisitorListQuery.Variables variables;

        public VisitorListVariablesMarshaller(GetVisitorListQuery.Variables variables) {
            this.variables = variables;
        }

        @Override
        public void a(e.b.a.a.h_2 writer) throws IOException {
            e.b.a.a.f_2 fa = this.variables.after;
            if (fa.b) {
                writer.a("after", (String) fa.a);
            }
            // lat and lng are checked independently, so either one can be sent without the other.
            e.b.a.a.f_2 fb = this.variables.lat;
            if (fb.b) {
                writer.a("lat", (Double) fb.a);
            }
            e.b.a.a.f_2 fc = this.variables.lng;
            if (fc.b) {
                writer.a("lng", (Double) fc.a);
            }
        }
    }
