/*
 * Reader callback that reads a node by forwarding the reader to the chat history reader's
 * greetingSummaryMapper.nodeMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class FieldMapper implements s.d_2 {
    public final ChatHistoryListReader delegate;

    public FieldMapper(ChatHistoryListReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a(s reader) {
        return delegate.greetingSummaryMapper.nodeMapper.a(reader);
    }
}
