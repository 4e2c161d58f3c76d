/*
 * Reads one VallaRiaInfo by delegating a(reader) to the owning ChatPageFetcherB's
 * mapper.vallaRiaInfoMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class TopicFetcherAdapter implements s.d_2 {
    public final ChatPageFetcherB fetcher;

    public TopicFetcherAdapter(ChatPageFetcherB fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public Object a(s reader) {
        return fetcher.mapper.vallaRiaInfoMapper.a(reader);
    }
}
