package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class BlockUserDataMarshaller implements r {
  public final BlockUserMutation.Data data;

  public BlockUserDataMarshaller(BlockUserMutation.Data data) {
    this.data = data;
  }

  @Override
  public void a(t writer) {
    final p $fieldValue = BlockUserMutation.Data.PROPERTIES[0];
    // Autoboxed from a primitive boolean, so it is never null.
    final Boolean $fieldValue2 = this.data.blockUser;
    ((e.b.a.e.f.b_2) writer).b($fieldValue, $fieldValue2);
  }
}
