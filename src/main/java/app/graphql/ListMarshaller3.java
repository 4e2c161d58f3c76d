/*
 * Writes the flashChatsInfo list of the VallaRia info response under the first field, and hands
 * its elements to a ListWriterCallback.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ListMarshaller3 implements r {
  public final VallaRiaInfoQuery.VallaRiaInfoData data;

  public ListMarshaller3(VallaRiaInfoQuery.VallaRiaInfoData data) {
    this.data = data;
  }

  @Override
  public void a(t writer) {
    writer.a(VallaRiaInfoQuery.VallaRiaInfoData.FIELDS[0], data.flashChatsInfo,
        new ListWriterCallback(this));
  }
}
