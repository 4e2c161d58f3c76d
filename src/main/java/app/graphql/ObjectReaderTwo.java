/*
 * Reads one search result item by reaching through its GroupReader to SearchMapper's
 * nodeFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectReaderTwo implements s.d_2 {
    final GroupReader groupReader;

    public ObjectReaderTwo(GroupReader groupReader) {
        this.groupReader = groupReader;
    }

    public Object a(s reader) {
        return groupReader.searchMapper.nodeFieldMapper.a(reader);
    }
}
