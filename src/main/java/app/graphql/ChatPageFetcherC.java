package app.graphql;

import e.b.a.a.s;

public class ChatPageFetcherC implements s.c_2 {
    public final UsersQuery.UsersData.UsersDataMapper mapper;

    public ChatPageFetcherC(UsersQuery.UsersData.UsersDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        // Wraps itself in a ChatFetcherAdapterD. The casts assume that reader type and a User
        // result.
        ChatFetcherAdapterD adapter = new ChatFetcherAdapterD(this);
        return (UsersQuery.User) ((e.b.a.e.f.a_2.a_3) listItemReader).a(adapter);
    }
}
