/*
 * Reads one nested tag object from a list item by passing the reader to the tag field mapper of
 * the user mapper held by the owning MomentReader.
 */
package app.bridge;

public class DataFieldReader  implements e.b.a.a.s.d_2 {

    public final MomentReader fieldReader;

    public DataFieldReader(MomentReader momentReader) {
        fieldReader = momentReader;
    }

    @Override
    public Object a(e.b.a.a.s reader) {
        return fieldReader.momentReader.tagFieldMapper.a(reader);
    }

}
