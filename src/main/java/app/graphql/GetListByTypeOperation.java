package app.graphql;

import com.apollographql.apollo.api.OperationName;

public final class GetListByTypeOperation implements OperationName {
  @Override public String name() {
    // Returns the fixed operation name string exactly as written.
    return "getListByTyep";
  }
}
