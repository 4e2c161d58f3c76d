/*
 * Reads the payVerifyConsumption result of the mutation data by delegating to the
 * payVerifyConsumptionFieldMapper of the data mapper given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class PayVerifyConsumptionDataReader implements s.d_2 {
        public final PayVerifyConsumptionMutation.Data.Mapper mapper;

        public PayVerifyConsumptionDataReader(PayVerifyConsumptionMutation.Data.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object a(s reader) {
            return this.mapper.payVerifyConsumptionFieldMapper.a(reader);
        }
}
