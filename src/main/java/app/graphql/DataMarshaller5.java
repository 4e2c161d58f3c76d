package app.graphql;

import e.b.a.a.p;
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
    final p $fieldValue = SayHiQuery.Data.FIELDS[0];
    // replyGuide is dereferenced without a check, so it must be non-null. user may be null.
    final r $fieldValue2 = this.data.replyGuide.marshaller();
    ((e.b.a.e.f.b_2) writer).a($fieldValue, $fieldValue2);
    final p $fieldValue3 = SayHiQuery.Data.FIELDS[1];
    final r $fieldValue4 = this.data.user != null ? this.data.user.marshaller() : null;
    ((e.b.a.e.f.b_2) writer).a($fieldValue3, $fieldValue4);
  }
}
