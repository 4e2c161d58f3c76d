/*
 * Returns each list element as the item reader's plain value. The mapper argument is ignored.
 */
package app.bridge;

public class RawValueReader implements e.b.a.a.s.c_2 {

    public RawValueReader(OlaaUser.OlaaUserMapper mapper) {
    }

    @Override public Object a(e.b.a.a.s.b_2 reader) {
        return ((e.b.a.e.f.a_2.a_3) reader).a();
    }
}
