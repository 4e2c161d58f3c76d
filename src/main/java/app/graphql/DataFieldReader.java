/*
 * Callback used by DataMapper to read the nested payVerifyPurchase object, delegating the read to
 * the mapper's payVerifyPurchaseFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class DataFieldReader implements s.d_2 {
    final PayVerifyPurchaseMutation.Data.DataMapper dataMapper;

    public DataFieldReader(PayVerifyPurchaseMutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    public Object a(s reader) {
        return this.dataMapper.payVerifyPurchaseFieldMapper.a(reader);
    }
}
