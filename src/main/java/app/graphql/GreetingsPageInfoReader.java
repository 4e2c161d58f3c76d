/*
 * Reads a nested value by delegating to the GreetingsMapper's pageInfoFieldMapper with the same
 * responseReader.
 */
package app.graphql;

import e.b.a.a.s;

public class GreetingsPageInfoReader implements s.d_2 {
    public final GetSayHisQuery.Greetings.GreetingsMapper reader;

    public GreetingsPageInfoReader(GetSayHisQuery.Greetings.GreetingsMapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(s responseReader) {
        return this.reader.pageInfoFieldMapper.a(responseReader);
    }
}
