package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class TextContent extends GeneratedMessageLite<TextContent, TextContent.Builder> implements TextContentOrBuilder {
    public static volatile Parser<TextContent> PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 1;
    public static final TextContent DEFAULT_INSTANCE = new TextContent();
    public String text_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<TextContent, Builder> implements TextContentOrBuilder {
        public Builder(byte zero) {
            this();
        }

        public Builder() {
            super(TextContent.DEFAULT_INSTANCE);
        }

        public final Builder setText(String text) {
            copyOnWrite();
            TextContent.setText(this.instance, text);
            return this;
        }
    }

    public static void setText(TextContent content, String text) {
        text.getClass();
        content.text_ = text;
    }

    public static TextContent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TextContent.class, DEFAULT_INSTANCE);
    }

    public static TextContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TextContent();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TextContent> parser = PARSER;
                if (parser == null) {
                    synchronized (TextContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
