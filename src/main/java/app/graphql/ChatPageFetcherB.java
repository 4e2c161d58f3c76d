package app.graphql;

import e.b.a.a.s;

public class ChatPageFetcherB implements s.c_2 {
    public final VallaRiaInfoQuery.VallaRiaInfoData.VallaRiaInfoDataMapper mapper;

    public ChatPageFetcherB(VallaRiaInfoQuery.VallaRiaInfoData.VallaRiaInfoDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        // Wraps itself in a TopicFetcherAdapter. The casts assume that reader type and a
        // VallaRiaInfo result.
        TopicFetcherAdapter adapter = new TopicFetcherAdapter(this);
        return (VallaRiaInfoQuery.VallaRiaInfo) ((e.b.a.e.f.a_2.a_3) listItemReader).a(adapter);
    }
}
