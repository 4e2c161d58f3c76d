/*
 * Callback that ignores the field name and builds the value with the MessageInfoMapper's
 * asGreetingTextInfoFieldMapper from the reader passed in.
 */
package app.bridge;

import e.b.a.a.s;

public class AvatarFallbackReader implements s.a_2 {
    public final ChatHistory.MessageInfo.MessageInfoMapper reader;

    public AvatarFallbackReader(ChatHistory.MessageInfo.MessageInfoMapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(String fieldName, s responseReader) {
        return reader.asGreetingTextInfoFieldMapper.a(responseReader);
    }
}
