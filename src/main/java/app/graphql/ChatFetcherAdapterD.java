package app.graphql;

import e.b.a.a.s;

public class ChatFetcherAdapterD implements s.d_2 {
    public final ChatPageFetcherC fetcher;

    public ChatFetcherAdapterD(ChatPageFetcherC fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public Object a(s reader) {
        // Reads one User through the owning fetcher's userMapper.
        return fetcher.mapper.userMapper.a(reader);
    }
}
