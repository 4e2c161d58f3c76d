/*
 * Writes a flash-chat page to a response writer in the order of the fields array. The typename
 * goes first, then the page info through its own marshaller, then the edge list through a
 * VallaRiaEdgesWriter bound to this instance.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FlashChatsMarshaller implements e.b.a.a.r {
        public final GetFlashChatsQuery.FlashChats flashChats;

        public FlashChatsMarshaller(GetFlashChatsQuery.FlashChats flashChats) {
            this.flashChats = flashChats;
        }

        @Override
        public void a(t writer) {
            p typenameField = GetFlashChatsQuery.FlashChats.fields[0];
            String typename = flashChats.typename;
            ((e.b.a.e.f.b_2) writer).b(typenameField, typename);


            p pageInfo = GetFlashChatsQuery.FlashChats.fields[1];
            // pageInfo is dereferenced, so it must be non-null.
            r pageInfoR = flashChats.pageInfo.marshaller();
            ((e.b.a.e.f.b_2) writer).a(pageInfo, pageInfoR);

            ((e.b.a.e.f.b_2) writer).a(GetFlashChatsQuery.FlashChats.fields[2], flashChats.edges, new VallaRiaEdgesWriter(this));
        }
    }
