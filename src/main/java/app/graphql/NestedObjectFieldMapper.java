/*
 * Field callback for the UsersWhoLikedPostQuery liked node. It reads through the asMomentMapper of
 * the given LikedNode.Mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class NestedObjectFieldMapper    implements   s.a_2 {
      public final UsersWhoLikedPostQuery.LikedNode.Mapper mapper;

      public NestedObjectFieldMapper(UsersWhoLikedPostQuery.LikedNode.Mapper mapper) {
        this.mapper = mapper;
      }

      @Override public Object a(String field, s reader) {
        return mapper.asMomentMapper.a(reader);
      }
}
