package app.graphql;

import e.b.a.a.s;

/**
 * Reads one greetingsByUserIds item through the data mapper's greetingsByUserIdMapper.
 */
public class GreetingsFetcherAdapter implements s.d_2 {
    public final GreetingsByUserIdsListReader listReader;

    public GreetingsFetcherAdapter(GreetingsByUserIdsListReader listReader) {
        this.listReader = listReader;
    }

    @Override
    public Object a(s reader) {
        return listReader.mapper.greetingsByUserIdMapper.a(reader);
    }
}
