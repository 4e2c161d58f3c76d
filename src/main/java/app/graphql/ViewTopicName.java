/*
 * Supplies the constant operation name viewTopic, which ViewTopicMutation shares as
 * OPERATION_NAME.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class ViewTopicName implements m_2 {
  @Override public String name() {
    return "viewTopic";
  }
}
