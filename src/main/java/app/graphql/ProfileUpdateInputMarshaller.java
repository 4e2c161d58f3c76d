/*
 * Writes a GetVisitorListQuery.ProfileVisitors object field by field, following its FIELDS array
 * from index 0 to 5: typename, page info through its own marshaller, edges, total count,
 * showUnlock and visible count.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ProfileUpdateInputMarshaller implements r {
  public final GetVisitorListQuery.ProfileVisitors profileVisitors;

  public ProfileUpdateInputMarshaller(GetVisitorListQuery.ProfileVisitors profileVisitors) {
    this.profileVisitors = profileVisitors;
  }

  @Override public void a(t writer) {
    writer.b(GetVisitorListQuery.ProfileVisitors.FIELDS[0], profileVisitors.typename);
    writer.a(GetVisitorListQuery.ProfileVisitors.FIELDS[1], profileVisitors.pageInfo.marshaller());
    final List<GetVisitorListQuery.Edge> $list = profileVisitors.edges;
    // ItemListWriter writes each edge through that edge's own marshaller; it receives this
    // instance but does not keep it.
    writer.a(GetVisitorListQuery.ProfileVisitors.FIELDS[2], $list, new ItemListWriter(ProfileUpdateInputMarshaller.this));
    writer.a(GetVisitorListQuery.ProfileVisitors.FIELDS[3], profileVisitors.totalCount);
    writer.b(GetVisitorListQuery.ProfileVisitors.FIELDS[4], profileVisitors.showUnlock);
    // visibleCount is boxed with Integer.valueOf before it is written.
    writer.a(GetVisitorListQuery.ProfileVisitors.FIELDS[5], Integer.valueOf(profileVisitors.visibleCount));
  }
}
