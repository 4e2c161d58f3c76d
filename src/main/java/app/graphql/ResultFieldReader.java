/*
 * Reads the quick say-hi word object by delegating to the owning Data.Mapper's
 * quickSayhiWordMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ResultFieldReader implements s.d_2 {
    public final GetQuickSayHiQuery.Data.Mapper mapper;

    public ResultFieldReader(GetQuickSayHiQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.quickSayhiWordMapper.a(reader);
    }
}
