package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class EmptyReply extends
        GeneratedMessageLite<EmptyReply, EmptyReply.Builder> implements
        EmptyReplyOrBuilder {
    public EmptyReply() {
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    EmptyReply, Builder> implements
            EmptyReplyOrBuilder {
        public Builder() {
            super(EmptyReply.DEFAULT_INSTANCE);
        }

        // Same as the no-argument constructor; used by dynamicMethod.
        public Builder(byte unused) {
            super(EmptyReply.DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyReply();
            }
            case NEW_BUILDER: {
                return new Builder((byte) 0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = null;
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EmptyReply> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyReply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final EmptyReply DEFAULT_INSTANCE;

    static {
        EmptyReply defaultInstance = new EmptyReply();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EmptyReply.class, defaultInstance);
    }

    public static EmptyReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<EmptyReply> PARSER;
}
