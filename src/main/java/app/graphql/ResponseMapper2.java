/*
 * Builds each ChatsQuery.Edge list item by passing a DataField bound to this object to the item
 * reader, then casts the returned result.
 */
package app.graphql;

import e.b.a.a.s;

public class ResponseMapper2 implements s.c_2<ChatsQuery.Edge> {

    public final ChatsQuery.Chats.DataMapper mapper;

    public ResponseMapper2(ChatsQuery.Chats.DataMapper mapper){
        this.mapper = mapper;
    }

    @Override
    public ChatsQuery.Edge a(s.b_2 itemReader) {

        DataField field = new DataField(this);
        return (ChatsQuery.Edge) ((e.b.a.e.f.a_2.a_3) itemReader).a(field);
    }
}
