/*
 * Reads a value by passing the reader straight to the user data mapper of a FlashUserQuery data
 * mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ValueResolverAdapter implements s.d_2 {
    public final FlashUserQuery.Data.DataMapper listener;

    public ValueResolverAdapter(FlashUserQuery.Data.DataMapper fieldMapper) {
        this.listener = fieldMapper;
    }

    @Override
    public Object a(s reader) {
        return this.listener.userDataMapper.a(reader);
    }
}
