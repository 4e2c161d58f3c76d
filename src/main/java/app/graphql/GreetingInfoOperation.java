/*
 * Names the operation; name() always returns getGreetingInfo.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class GreetingInfoOperation implements m_2 {
    @Override
    public String name() {
        return "getGreetingInfo";
    }
}
