/*
 * Reads a value by passing the reader straight to the greetings field mapper of a GetSayHisQuery
 * data mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ValueProviderAdapter implements s.d_2 {
    public final GetSayHisQuery.Data.DataMapper listener;

    public ValueProviderAdapter(GetSayHisQuery.Data.DataMapper fieldMapper) {
        this.listener = fieldMapper;
    }

    @Override
    public Object a(s reader) {
        return this.listener.greetingsFieldMapper.a(reader);
    }
}
