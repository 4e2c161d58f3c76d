/*
 * Reads a value by delegating to the nodeFieldMapper of the given
 * GetFlashChatsQuery.Edge.EdgeMapper and returns it unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class RelationMapper implements s.d_2 {
  public final GetFlashChatsQuery.Edge.EdgeMapper edgeMapper;

  public RelationMapper(GetFlashChatsQuery.Edge.EdgeMapper edgeMapper) {
    this.edgeMapper = edgeMapper;
  }

  @Override public Object a(s reader) {
    return edgeMapper.nodeFieldMapper.a(reader);
  }
}
