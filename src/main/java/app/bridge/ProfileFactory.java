/*
 * Wraps itself in a TopicRequestAdapter, whose a calls the stored FlashUserMapper's tagMapper, and
 * returns what the reader cast to a_3 gives back.
 */
package app.bridge;

import e.b.a.a.s.b_2;
import e.b.a.a.s.c_2;
import e.b.a.e.f.a_2.a_3;

public class ProfileFactory implements c_2 {
    public final FlashUser.FlashUserMapper factory;

    public ProfileFactory(FlashUser.FlashUserMapper factory) {
        this.factory = factory;
    }

    @Override
    public Object a(b_2 reader) {
        TopicRequestAdapter res = new TopicRequestAdapter(this);

        return ((a_3) reader).a(res);
    }
}
