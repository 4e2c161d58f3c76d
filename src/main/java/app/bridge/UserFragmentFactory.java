/*
 * List-item reader for Moment.Album: it casts the item reader to a_3, reads one element through a
 * UserReader wrapping this factory, and casts the result to Moment.Album.
 */
package app.bridge;

public class UserFragmentFactory implements e.b.a.a.s.c_2<Moment.Album> {
    public final Moment.MomentMapper fragment;

    public UserFragmentFactory(Moment.MomentMapper fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public Moment.Album a(e.b.a.a.s.b_2 fieldsResponseParam) {
        return (Moment.Album) ((e.b.a.e.f.a_2.a_3) fieldsResponseParam).a(new UserReader(this));
    }
}
