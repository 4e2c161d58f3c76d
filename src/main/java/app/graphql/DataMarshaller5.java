package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class DataMarshaller5 implements r {
  public final SayHiQuery.Data data;

  public DataMarshaller5(SayHiQuery.Data data) {
    this.data = data;
  }

  @Override
  public void a(t writer) {
    // FIELDS index 0 pairs with replyGuide and index 1 with user.
    // replyGuide is dereferenced without a check, so it must be non-null. user may be null.
    ((e.b.a.e.f.b_2) writer).a(SayHiQuery.Data.FIELDS[0], this.data.replyGuide.marshaller());
    ((e.b.a.e.f.b_2) writer).a(SayHiQuery.Data.FIELDS[1], this.data.user != null ? this.data.user.marshaller() : null);
  }
}
