package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SwitchConfig extends GeneratedMessageLite<com.galravan.photon.im.message.SwitchConfig, com.galravan.photon.im.message.SwitchConfig.SwitchConfigBuilder> implements com.galravan.photon.im.message.SwitchConfigOrBuilder {
    public boolean enable_;
    public static final com.galravan.photon.im.message.SwitchConfig DEFAULT_INSTANCE;
    public static final int ENABLE_FIELD_NUMBER = 1;
    public static volatile Parser<com.galravan.photon.im.message.SwitchConfig> PARSER;

    public SwitchConfig() {
    }

    public static com.galravan.photon.im.message.SwitchConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.galravan.photon.im.message.SwitchConfig();
            case NEW_BUILDER:
                return new com.galravan.photon.im.message.SwitchConfig.SwitchConfigBuilder((byte)0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"enable_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(com.galravan.photon.im.message.SwitchConfig.class) {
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
        DEFAULT_INSTANCE = new com.galravan.photon.im.message.SwitchConfig();
        GeneratedMessageLite.registerDefaultInstance(com.galravan.photon.im.message.SwitchConfig.class, DEFAULT_INSTANCE);
    }

    public static final class SwitchConfigBuilder extends GeneratedMessageLite.Builder<com.galravan.photon.im.message.SwitchConfig, com.galravan.photon.im.message.SwitchConfig.SwitchConfigBuilder> implements com.galravan.photon.im.message.SwitchConfigOrBuilder {
        public SwitchConfigBuilder() {
            super(com.galravan.photon.im.message.SwitchConfig.DEFAULT_INSTANCE);
        }

        public SwitchConfigBuilder(byte unused) {
            this();
        }
    }
}
