/*
 * Writes a FeedQuery's variables as input fields: channelName, lat and lng every time; filters,
 * after and before only when their b flag is true, with filters written as null when its list a is
 * null.
 */
package app.graphql;

import java.io.IOException;

public class ChannelInputMarshaller implements e.b.a.a.g_2 {
  public final FeedQuery.Variables channel;

  public ChannelInputMarshaller(FeedQuery.Variables channel) {
    this.channel = channel;
  }

  @Override
  public void a(e.b.a.a.h_2 writer) throws IOException {
    writer.a("channelName", channel.channelName);
    if (channel.filters.b) {
      writer.a("filters", channel.filters.a != null ? new FiltersListWriter(this) : null);
    }
    writer.a("lat", Double.valueOf(channel.lat));
    writer.a("lng", Double.valueOf(channel.lng));
    if (channel.after.b) {
      writer.a("after", channel.after.a);
    }
    if (channel.before.b) {
      writer.a("before", channel.before.a);
    }
  }
}
