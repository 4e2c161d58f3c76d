package app.graphql;

import com.apollographql.apollo.api.OperationName;

public final class GetNotificationSummaryOperation implements OperationName {
  @Override public String name() {
    // Fixed operation name string. Every instance reports the same value.
    return "getNotificationSummary";
  }
}
