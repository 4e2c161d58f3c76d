/*
 * Field adapter for GreetingInfoQuery data that returns whatever greetingSummaryMapper on the
 * owning data mapper builds from the reader.
 */
package app.graphql;

import e.b.a.a.s;

public class MomentFieldAdapter implements s.d_2 {
    public final GreetingInfoQuery.Data.GreetingDataMapper mapper;

    public MomentFieldAdapter(GreetingInfoQuery.Data.GreetingDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.mapper.greetingSummaryMapper.a(reader);
    }
}
