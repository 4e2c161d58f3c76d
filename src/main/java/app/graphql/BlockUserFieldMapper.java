/*
 * Builds AddUserProfileMutation.UpdateUser.UpdateUserFragments. It reads an OlaaUser through the
 * olaaUserFieldMapper inside the given UpdateUserMapper's fragmentsMapper, passes that value to
 * DisplayUtils.a, and then wraps it.
 */
package app.graphql;

import app.bridge.OlaaUser;
import common.util.DisplayUtils;
import e.b.a.a.s;

public class BlockUserFieldMapper    implements   s.a_2 {
      public final AddUserProfileMutation.UpdateUser.UpdateUserMapper mapper;

      public BlockUserFieldMapper(AddUserProfileMutation.UpdateUser.UpdateUserMapper mapper) {
        this.mapper = mapper;
      }

      @Override public Object a(String field, s reader) {
        OlaaUser olaaUser = mapper.fragmentsMapper.olaaUserFieldMapper.a(reader);
        DisplayUtils.a(olaaUser, "olaaUser == null");
        return new AddUserProfileMutation.UpdateUser.UpdateUserFragments(olaaUser);
      }
}
