/*
 * Callback that reads GetUserQuery's user object by handing the reader to the userMapper held in
 * the given DataMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class NestedFieldMapper2    implements   s.d_2 {
      public final GetUserQuery.Data.DataMapper mapper;

      public NestedFieldMapper2(GetUserQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
      }

      @Override public Object a(s reader) {
        return mapper.userMapper.a(reader);
      }
}
