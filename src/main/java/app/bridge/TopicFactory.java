package app.bridge;

import e.b.a.a.s;
import e.b.a.a.s.b_2;
import e.b.a.e.f.a_2.a_3;

public class TopicFactory implements s.c_2 {
    public final FlashUser.FlashUserMapper factory;

    public TopicFactory(FlashUser.FlashUserMapper factory) {
        this.factory = factory;
    }

    /**
     * Hands the reader a new FragmentDelegateReader; readers that are not a_3 throw
     * ClassCastException.
     */
    @Override
    public Object a(b_2 reader) {
        FragmentDelegateReader res = new FragmentDelegateReader(this);

        return ((a_3) reader).a(res);
    }
}
