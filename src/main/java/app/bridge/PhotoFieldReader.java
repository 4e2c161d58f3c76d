/*
 * Reads one nested item from a list item by passing the reader to the item mapper of the
 * resolver's query data.
 */
package app.bridge;

public class PhotoFieldReader implements e.b.a.a.s.d_2 {

    public final MomentsQueryResolver resolver;

    public PhotoFieldReader(MomentsQueryResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object a(e.b.a.a.s reader) {
        return resolver.queryData.itemMapper.a(reader);
    }

}
