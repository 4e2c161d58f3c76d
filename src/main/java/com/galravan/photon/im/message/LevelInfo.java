package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LevelInfo extends GeneratedMessageLite<com.galravan.photon.im.message.LevelInfo, com.galravan.photon.im.message.LevelInfo.LevelInfoBuilder> implements com.galravan.photon.im.message.LevelInfoOrBuilder {
    public static final com.galravan.photon.im.message.LevelInfo DEFAULT_INSTANCE;
    public static final int LEVEL_FIELD_NUMBER = 1;
    public int level_;
    public static volatile Parser<com.galravan.photon.im.message.LevelInfo> PARSER;

    public LevelInfo() {
    }

    public static com.galravan.photon.im.message.LevelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.galravan.photon.im.message.LevelInfo();
            case NEW_BUILDER:
                return new com.galravan.photon.im.message.LevelInfo.LevelInfoBuilder((byte)0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"level_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(com.galravan.photon.im.message.LevelInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new com.galravan.photon.im.message.LevelInfo();
        GeneratedMessageLite.registerDefaultInstance(com.galravan.photon.im.message.LevelInfo.class, DEFAULT_INSTANCE);
    }

    public static final class LevelInfoBuilder extends GeneratedMessageLite.Builder<com.galravan.photon.im.message.LevelInfo, com.galravan.photon.im.message.LevelInfo.LevelInfoBuilder> implements com.galravan.photon.im.message.LevelInfoOrBuilder {
        public LevelInfoBuilder() {
            super(com.galravan.photon.im.message.LevelInfo.DEFAULT_INSTANCE);
        }

        public LevelInfoBuilder(byte unused) {
            this();
        }
    }
}
