/*
 * Writes a BlockUserMutation result back out: its single blockUser flag goes to the writer paired
 * with the first response property.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class BlockUserDataMarshaller implements r {
  public final BlockUserMutation.Data data;

  public BlockUserDataMarshaller(BlockUserMutation.Data data) {
    this.data = data;
  }

  @Override
  public void a(t writer) {
    ((e.b.a.e.f.b_2) writer).b(BlockUserMutation.Data.PROPERTIES[0], this.data.blockUser);
  }
}
