/*
 * Maps one item by calling the albumMapper held in the fragment field of the given
 * UserFragmentFactory.
 */
package app.bridge;

import e.b.a.a.s;

public class UserReader implements s.d_2 {
    public final UserFragmentFactory reader;

    public UserReader(UserFragmentFactory reader) {
        this.reader = reader;
    }

    @Override
    public Object a(s responseReader) {
        return reader.fragment.albumMapper.a(responseReader);
    }
}
