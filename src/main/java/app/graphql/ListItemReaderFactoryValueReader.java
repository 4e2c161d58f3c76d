package app.graphql;

import e.b.a.a.s;

public class ListItemReaderFactoryValueReader implements s.d_2 {
    public final ListItemReaderFactory source;

    public ListItemReaderFactoryValueReader(ListItemReaderFactory source) {
        this.source = source;
    }

    @Override
    public Object a(s responseReader) {
        // Each read is delegated through two nested factory fields.
        return source.factory.factory.a(responseReader);
    }
}
