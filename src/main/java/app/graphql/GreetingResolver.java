/*
 * Builds GetSayHisQuery.Node.Fragments from a reader by running the greeting field mapper reached
 * through the given node mapper.
 */
package app.graphql;

import app.bridge.Greeting;
import c.AppContext;
import e.b.a.a.s;

public class GreetingResolver implements s.a_2 {
  public final GetSayHisQuery.Node.NodeMapper nodeMapper;

  public GreetingResolver(GetSayHisQuery.Node.NodeMapper nodeMapper) {
    this.nodeMapper = nodeMapper;
  }

  /**
   * typeName is ignored: every call uses the same greeting mapper and wraps the Greeting it
   * returns.
   */
  @Override public Object a(String typeName, s reader) {
    final GetSayHisQuery.Node.Fragments fragments;
    final Greeting greeting = nodeMapper.fragmentsMapper.greetingFieldMapper.a(reader);
    AppContext.DisplayUtils.a(greeting, "greeting == null");
    fragments = new GetSayHisQuery.Node.Fragments(greeting);
    return fragments;
  }
}
