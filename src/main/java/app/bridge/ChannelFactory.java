/*
 * Holds a FlashUser-free Moment.MomentMapper; a wraps this factory in an AlbumDelegateReader and
 * returns the result of passing it to the reader cast to a_3.
 */
package app.bridge;

import e.b.a.a.s.b_2;
import e.b.a.a.s.c_2;
import e.b.a.e.f.a_2.a_3;

public class ChannelFactory implements c_2 {
    public final Moment.MomentMapper factory;

    public ChannelFactory(Moment.MomentMapper factory) {
        this.factory = factory;
    }

    @Override
    public Object a(b_2 reader) {
        AlbumDelegateReader res = new AlbumDelegateReader(this);

        return ((a_3) reader).a(res);
    }
}
