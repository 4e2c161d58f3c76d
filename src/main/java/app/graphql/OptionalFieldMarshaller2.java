/*
 * Marshals UpdateUserFragments by letting a MomentMarshaller built around its olaaUser write into
 * the same writer. When olaaUser is null, nothing is passed to the writer.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalFieldMarshaller2    implements   r {
      public final AddUserProfileMutation.UpdateUser.UpdateUserFragments fragments;

      public OptionalFieldMarshaller2(AddUserProfileMutation.UpdateUser.UpdateUserFragments fragments) {
        this.fragments = fragments;
      }

      @Override public void a(t writer) {
        if (fragments.olaaUser != null) {
          (new MomentMarshaller(fragments.olaaUser)).a(writer);
        }

      }
}
