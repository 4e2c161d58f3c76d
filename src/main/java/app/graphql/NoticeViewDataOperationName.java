/*
 * Gives a fixed operation name, the same string on every call.
 */
package app.graphql;

public final class NoticeViewDataOperationName implements e.b.a.a.m_2 {
    @Override public String name() {
        return "getNoticeViewData";
    }
}
