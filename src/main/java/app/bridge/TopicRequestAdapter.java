/*
 * Answers each a call with what the tagMapper of the owning ProfileFactory's FlashUserMapper
 * builds from the given s.
 */
package app.bridge;

import e.b.a.a.s;
import e.b.a.a.s.d_2;

public class TopicRequestAdapter implements d_2 {
    public final ProfileFactory owner;

    public TopicRequestAdapter(ProfileFactory owner) {
        this.owner = owner;
    }

    @Override
    public Object a(s k) {
        return owner.factory.tagMapper.a(k);
    }
}
