/*
 * Writes a greeting summary's typename, node list, total count and unread count, pairing each
 * value with the FIELDS entry at the same index.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class MomentPayloadWriter implements r {
  public final GreetingInfoQuery.GreetingSummary moment;

  public MomentPayloadWriter(GreetingInfoQuery.GreetingSummary moment) {
    this.moment = moment;
  }

  @Override
  public void a(t t) {
    t.b(GreetingInfoQuery.GreetingSummary.FIELDS[0], moment.typename);
    // Nodes go through a ListWriterAdapter that receives this writer, not the list itself.
    t.a(GreetingInfoQuery.GreetingSummary.FIELDS[1], moment.nodes, new ListWriterAdapter(this));
    t.a(GreetingInfoQuery.GreetingSummary.FIELDS[2], moment.totalCount);
    t.a(GreetingInfoQuery.GreetingSummary.FIELDS[3], moment.unreadCount);
  }
}
