/*
 * Writes the post-list query variables. The optional after, lat and lng are written only when
 * marked present; the required ptype code and uid are written on every call.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class PostListVariablesMarshaller implements e.b.a.a.g_2 {
        public final PostListQuery.Variables variables;

        public PostListVariablesMarshaller(PostListQuery.Variables variables) {
            this.variables = variables;
        }

        @Override
        public void a(e.b.a.a.h_2 writer) throws IOException {
            e.b.a.a.f_2 fa = this.variables.after;
            // Only the b flag of each holder decides whether a variable is sent, so a holder
            // marked present with a null value is still written.
            if (fa.b) {
                writer.a("after", (String) fa.a);
            }
            e.b.a.a.f_2 fb = this.variables.lat;
            if (fb.b) {
                writer.a("lat", (Double) fb.a);
            }
            e.b.a.a.f_2 fc = this.variables.lng;
            if (fc.b) {
                writer.a("lng", (Double) fc.a);
            }

            writer.a("ptype", this.variables.ptype.code);
            // uid is written together with CustomType.ID rather than as a plain string.
            writer.a("uid", CustomType.ID, this.variables.uid);
        }
    }
