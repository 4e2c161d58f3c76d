/*
 * Writes an AcceptMatchResult as two values in a fixed order: typename under FIELDS[0], then
 * remainMatchTimes under FIELDS[1], each through the writer cast to e.b.a.e.f.b_2.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class StringIntFieldWriter implements r {
    public final VallaRiaAcceptMatchMutation.AcceptMatchResult result;

    public StringIntFieldWriter(VallaRiaAcceptMatchMutation.AcceptMatchResult result) {
        this.result = result;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(VallaRiaAcceptMatchMutation.AcceptMatchResult.FIELDS[0], this.result.typename);
        ((e.b.a.e.f.b_2) writer).a(VallaRiaAcceptMatchMutation.AcceptMatchResult.FIELDS[1], this.result.remainMatchTimes);
    }
}
