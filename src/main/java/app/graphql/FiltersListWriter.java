/*
 * Writes the feed filter list item by item, reading it from the marshaller's channel variables;
 * each UserSessionKey is wrapped in a NameConditionAdapter, and a null entry is written as null.
 */
package app.graphql;

import app.data.model.NameConditionAdapter;
import app.data.model.UserSessionKey;

import java.io.IOException;

public class FiltersListWriter implements e.b.a.a.h_2.b_2 {
  public final ChannelInputMarshaller marshaller;

  public FiltersListWriter(ChannelInputMarshaller marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void a(e.b.a.a.h_2.a_2 listItemWriter) throws IOException {
    for (final UserSessionKey userSessionKey : marshaller.channel.filters.a) {
      listItemWriter.a(userSessionKey != null ? new NameConditionAdapter(userSessionKey) : null);
    }
  }
}
