/*
 * Builds GreetingInfoQuery.GreetingNode.NodeFragments. It reads an OlaaUser through the
 * olaaUserMapper inside the given NodeMapper's fragmentsMapper, passes it to DisplayUtils.a, and
 * then wraps it.
 */
package app.graphql;

import app.bridge.OlaaUser;
import common.util.DisplayUtils;
import e.b.a.a.s;

public class UserFieldMapper    implements   s.a_2 {
      public final GreetingInfoQuery.GreetingNode.NodeMapper mapper;

      public UserFieldMapper(GreetingInfoQuery.GreetingNode.NodeMapper mapper) {
        this.mapper = mapper;
      }

      @Override public Object a(String field, s reader) {
        OlaaUser olaaUser = mapper.fragmentsMapper.olaaUserMapper.a(reader);
        DisplayUtils.a(olaaUser, "olaaUser == null");
        return new GreetingInfoQuery.GreetingNode.NodeFragments(olaaUser);
      }
}
