/*
 * Reads one GetFlashChatsQuery.Edge from a list element: the element wrapper is cast, given a
 * FeedResultFactoryReader built from this factory, and its result is cast to Edge.
 */
package app.graphql;

import e.b.a.a.s;

public class FeedResultFactory implements s.c_2<GetFlashChatsQuery.Edge> {

    public final GetFlashChatsQuery.FlashChats.FlashChatsMapper holder;

    public FeedResultFactory(GetFlashChatsQuery.FlashChats.FlashChatsMapper holder) {
        this.holder = holder;
    }

    @Override
    public GetFlashChatsQuery.Edge a(s.b_2 readerWrapper) {
        return (GetFlashChatsQuery.Edge) ((e.b.a.e.f.a_2.a_3) readerWrapper).a(new FeedResultFactoryReader(this));
    }
}
