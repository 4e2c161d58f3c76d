/*
 * Adapter whose a(reader) delegates straight to the acceptMatchResultFieldMapper held by the given
 * VallaRiaDataMapper, returning its result unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class ChatFetcherAdapter implements s.d_2 {
    public final VallaRiaAcceptMatchMutation.VallaRiaData.VallaRiaDataMapper mapper;

    public ChatFetcherAdapter(VallaRiaAcceptMatchMutation.VallaRiaData.VallaRiaDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.acceptMatchResultFieldMapper.a(reader);
    }
}
