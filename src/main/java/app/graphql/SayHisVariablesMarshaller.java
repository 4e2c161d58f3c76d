/*
 * Writes the say-hi query variables, of which there is only the optional after cursor.
 */
package app.graphql;

import java.io.IOException;

public class SayHisVariablesMarshaller implements e.b.a.a.g_2 {
        public final GetSayHisQuery.Variables variables;

        public SayHisVariablesMarshaller(GetSayHisQuery.Variables variables) {
            this.variables = variables;
        }

        @Override
        public void a(e.b.a.a.h_2 writer) throws IOException {
            e.b.a.a.f_2 fa = this.variables.after;
            // The cursor is sent only when its holder is marked present; otherwise nothing at all
            // is written.
            if ( fa.b ) {
                writer.a("after", (String) fa.a);
            }
        }
    }
