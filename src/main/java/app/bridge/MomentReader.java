/*
 * Reads one element of a user's tag list by giving the list item reader a DataFieldReader that
 * calls back into this object's user mapper.
 */
package app.bridge;

public class MomentReader implements e.b.a.a.s.c_2 {
    public final OlaaUser.OlaaUserMapper momentReader;

    public MomentReader(OlaaUser.OlaaUserMapper mapper) {
        this.momentReader = mapper;
    }

    @Override public Object a(e.b.a.a.s.b_2 listItemReader) {
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a(new DataFieldReader(this));
    }
}
