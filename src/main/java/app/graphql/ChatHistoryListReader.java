/*
 * Reads one list element by handing the item to a FieldMapper built over this reader, which
 * carries the GreetingInfoQuery summary mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ChatHistoryListReader implements s.c_2 {
    public final GreetingInfoQuery.GreetingSummary.GreetingSummaryMapper greetingSummaryMapper;
    public ChatHistoryListReader(GreetingInfoQuery.GreetingSummary.GreetingSummaryMapper greetingSummaryMapper) {
        this.greetingSummaryMapper = greetingSummaryMapper;
    }
    @Override
    public Object a(s.b_2 listItem) {
        return ((e.b.a.e.f.a_2.a_3) listItem).a(new FieldMapper(this));
    }
}
