package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class FeedItemListWriter implements t.b_2 {
  public FeedItemListWriter(ProductsMarshaller productsMarshaller) {
  }

  @Override
  public void a(List items, t.a_2 listItemWriter) {
    // The raw list is assumed to hold only GetUserDistanceQuery.User, and each item is written with its
    // own marshaller.
    final List<GetUserDistanceQuery.User> realItems = items;
    for (GetUserDistanceQuery.User item : realItems) {
      listItemWriter.a(item.marshaller());
    }
  }
}
