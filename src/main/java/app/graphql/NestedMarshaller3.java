/*
 * Marshals a GetUserQuery.User2. The typename goes to the writer first under FIELDS[0], and then
 * the user's fragments marshal themselves into the same writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class NestedMarshaller3    implements   r {
      public final GetUserQuery.User2 user;

      public NestedMarshaller3(GetUserQuery.User2 user) {
        this.user = user;
      }

      @Override public void a(t writer) {
        writer.b(GetUserQuery.User2.FIELDS[0], user.typename);
        
        final GetUserQuery.User2.Fragments fragments = GetUserQuery.User2.fragmentsOf(user);
        
        r fragmentsMarshaller = fragments.marshaller();
        fragmentsMarshaller.a(writer);
      }
}
