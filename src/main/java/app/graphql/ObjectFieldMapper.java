/*
 * Field callback for UsersWhoLikedPostQuery edges. It reads each edge through the
 * momentActionEdgeMapper of the given Edge.Mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectFieldMapper    implements   s.a_2 {
      public final UsersWhoLikedPostQuery.Edge.Mapper mapper;

      public ObjectFieldMapper(UsersWhoLikedPostQuery.Edge.Mapper mapper) {
        this.mapper = mapper;
      }

      @Override public Object a(String field, s reader) {
        return mapper.momentActionEdgeMapper.a(reader);
      }
}
