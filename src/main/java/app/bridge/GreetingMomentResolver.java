/*
 * Callback for GreetingMomentInfoMapper: whatever typename it receives, it parses the reader with
 * the owning mapper's asGreetingMomentInfoMapper and returns that AsGreetingMomentInfo.
 */
package app.bridge;

import e.b.a.a.s;

public class GreetingMomentResolver implements s.a_2 {
    public final Greeting.GreetingMomentInfo.GreetingMomentInfoMapper greetingMomentInfoMapper;

    public GreetingMomentResolver(Greeting.GreetingMomentInfo.GreetingMomentInfoMapper greetingMomentInfoMapper) {
        this.greetingMomentInfoMapper = greetingMomentInfoMapper;
    }

    @Override
    public Object a(String typename, s reader) {
        return greetingMomentInfoMapper.asGreetingMomentInfoMapper.a(reader);
    }
}
