/*
 * Names the operation; name() always returns sendSayHiV2.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class SendSayHiV2Operation implements m_2 {
    @Override
    public String name() {
        return "sendSayHiV2";
    }
}
