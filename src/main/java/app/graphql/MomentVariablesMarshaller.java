/*
 * Passes the PublishMomentMutation variables to the writer as the value of variables.input.a()
 * under the name inputMoment. Any IOException from the writer propagates to the caller.
 */
package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class MomentVariablesMarshaller    implements   g_2 {
      public final PublishMomentMutation.Variables variables;

      public MomentVariablesMarshaller(PublishMomentMutation.Variables variables) {
        this.variables = variables;
      }

      @Override public void a(h_2 writer) throws IOException {
        writer.a("inputMoment", variables.input.a());
      }
}
