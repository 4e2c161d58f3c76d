/*
 * Field adapter paired with ListReaderAdapter: it reaches through that adapter's feedMapper and
 * lets edgeMapper build the object for the current reader.
 */
package app.graphql;

import e.b.a.a.s;

public class ProfileFieldAdapter implements s.d_2 {
    public final ListReaderAdapter listReaderAdapter;

    public ProfileFieldAdapter(ListReaderAdapter listReaderAdapter) {
        this.listReaderAdapter = listReaderAdapter;
    }

    @Override
    public Object a(s reader) {
        return this.listReaderAdapter.feedMapper.edgeMapper.a(reader);
    }
}
