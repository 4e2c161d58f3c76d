/*
 * Writes each flash-chat edge in list order by handing its marshaller to the item writer; the
 * constructor argument is not stored.
 */
package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class VallaRiaEdgesWriter implements t.b_2
{
    public VallaRiaEdgesWriter(FlashChatsMarshaller marshaller) {}

    @Override
    public void a(List list, t.a_2 listItemWriter) {
        for(GetFlashChatsQuery.Edge edge: (List<GetFlashChatsQuery.Edge>)list){
            ((e.b.a.e.f.b_2.b_3)listItemWriter).a(edge.marshaller());
        }
    }
}
