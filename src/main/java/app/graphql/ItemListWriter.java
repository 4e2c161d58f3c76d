package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class ItemListWriter implements t.b_2 {
  public ItemListWriter(ProfileUpdateInputMarshaller profileUpdateInputMarshaller) {
  }

  @Override
  public void a(List items, t.a_2 listItemWriter) {
    // Items are assumed to be GetVisitorListQuery.Edge and are written in list order through
    // their own marshallers.
    final List<GetVisitorListQuery.Edge> realItems = items;
    for (GetVisitorListQuery.Edge item : realItems) {
      listItemWriter.a(item.marshaller());
    }
  }
}
