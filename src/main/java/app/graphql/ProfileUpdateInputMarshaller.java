package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ProfileUpdateInputMarshaller implements r {
  public final ProfileVisitorsQuery.ProfileVisitors profileVisitors;

  public ProfileUpdateInputMarshaller(ProfileVisitorsQuery.ProfileVisitors profileVisitors) {
    this.profileVisitors = profileVisitors;
  }

  /**
   * Fields are written in FIELDS index order 0 to 5. pageInfo and edges are dereferenced here, so
   * pageInfo must be non-null. visibleCount is boxed with Integer.valueOf for the writer.
   */
  @Override public void a(t writer) {
    writer.b(ProfileVisitorsQuery.ProfileVisitors.FIELDS[0], profileVisitors.typename);
    writer.a(ProfileVisitorsQuery.ProfileVisitors.FIELDS[1], profileVisitors.pageInfo.marshaller());
    final List<ProfileVisitorsQuery.Edge> $list = profileVisitors.edges;
    writer.a(ProfileVisitorsQuery.ProfileVisitors.FIELDS[2], $list, new ItemListWriter(ProfileUpdateInputMarshaller.this));
    writer.a(ProfileVisitorsQuery.ProfileVisitors.FIELDS[3], profileVisitors.totalCount);
    writer.b(ProfileVisitorsQuery.ProfileVisitors.FIELDS[4], profileVisitors.showUnlock);
    writer.a(ProfileVisitorsQuery.ProfileVisitors.FIELDS[5], Integer.valueOf(profileVisitors.visibleCount));
  }
}
