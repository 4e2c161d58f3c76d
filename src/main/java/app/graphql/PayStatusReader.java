/*
 * Reads the pay status object by passing the response reader to the data mapper's pay status field
 * mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class PayStatusReader implements s.d_2 {
    public final PayStatusQuery2.Data.DataMapper mapper;

    public PayStatusReader(PayStatusQuery2.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public PayStatusQuery2.PayStatus a(s responseReader) {
        return this.mapper.payStatusFieldMapper.a(responseReader);
    }
}
