/*
 * Field callback for the UsersWhoLikedPostQuery liked node. It reads through asUserMapper, where
 * NestedObjectFieldMapper uses asMomentMapper on the same mapper type.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectListFieldMapper    implements   s.a_2 {
      public final UsersWhoLikedPostQuery.LikedNode.Mapper mapper;

      public ObjectListFieldMapper(UsersWhoLikedPostQuery.LikedNode.Mapper mapper) {
        this.mapper = mapper;
      }

      @Override public Object a(String field, s reader) {
        return mapper.asUserMapper.a(reader);
      }
}
