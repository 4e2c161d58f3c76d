/*
 * Writes the OlaaUser fragment of a SayHi user through MomentMarshaller; when the fragment is
 * null, nothing is written and the writer is left untouched.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class OlaaUserFragmentMarshaller implements r {
  public final SayHiQuery.User2.Fragments fragments;

  public OlaaUserFragmentMarshaller(SayHiQuery.User2.Fragments fragments) {
    this.fragments = fragments;
  }

  @Override
  public void a(t writer) {
    if (fragments.olaaUser != null) {
      new MomentMarshaller(fragments.olaaUser).a(writer);
    }
  }
}
