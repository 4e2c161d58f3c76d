package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ProfileUpdateMarshaller implements r {
  public final ProfileUpdateMutation.AsUser asUser;

  public ProfileUpdateMarshaller(ProfileUpdateMutation.AsUser asUser) {
    this.asUser = asUser;
  }

  @Override public void a(t writer) {
    // __typename is written first. The fragment fields then go into the same writer, at the same
    // level.
    writer.b(ProfileUpdateMutation.AsUser.FIELDS[0], asUser.typename);
    final ProfileUpdateMutation.AsUser.Fragments fragments = asUser.fragments;
    fragments.marshaller().a(writer);
  }
}
