/*
 * Field adapter for SendSayHiV2Mutation.Data.DataMapper: it passes the reader on to that mapper's
 * sendGreetingV2Mapper, which builds the SendGreetingV2 result.
 */
package app.graphql;

import e.b.a.a.s;

public class DataFieldAdapter implements s.d_2 {
    public final SendSayHiV2Mutation.Data.DataMapper dataMapper;

    public DataFieldAdapter(SendSayHiV2Mutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(s reader) {
        return this.dataMapper.sendGreetingV2Mapper.a(reader);
    }
}
