/*
 * Reads one Moment.User2 by passing the reader to the wrapped MomentMapper's userMapper and
 * returning its result unchanged.
 */
package app.bridge;

import e.b.a.a.s;

public class TagFragmentReader implements e.b.a.a.s.d_2<Moment.User2> {
    public final Moment.MomentMapper fragment;

    public TagFragmentReader(Moment.MomentMapper fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public Moment.User2 a(s responseReader) {
        return fragment.userMapper.a(responseReader);
    }

}
