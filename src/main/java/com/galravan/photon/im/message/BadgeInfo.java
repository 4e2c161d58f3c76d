package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class BadgeInfo extends GeneratedMessageLite<com.galravan.photon.im.message.BadgeInfo, com.galravan.photon.im.message.BadgeInfo.BadgeInfoBuilder> implements com.galravan.photon.im.message.BadgeInfoOrBuilder {
    public static final com.galravan.photon.im.message.BadgeInfo DEFAULT_INSTANCE;
    public static final int CURRENTBADGE_FIELD_NUMBER = 1;
    public int currentBadge_;
    public static volatile Parser<com.galravan.photon.im.message.BadgeInfo> PARSER;

    public BadgeInfo() {
    }

    public static com.galravan.photon.im.message.BadgeInfo.BadgeInfoBuilder startBuilder() {
        return (com.galravan.photon.im.message.BadgeInfo.BadgeInfoBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCurrentBadge(com.galravan.photon.im.message.BadgeInfo instance, int value) {
        instance.currentBadge_ = value;
    }

    public static com.galravan.photon.im.message.BadgeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.galravan.photon.im.message.BadgeInfo();
            case NEW_BUILDER:
                return new com.galravan.photon.im.message.BadgeInfo.BadgeInfoBuilder((byte)0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"currentBadge_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(com.galravan.photon.im.message.BadgeInfo.class) {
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
        DEFAULT_INSTANCE = new com.galravan.photon.im.message.BadgeInfo();
        GeneratedMessageLite.registerDefaultInstance(com.galravan.photon.im.message.BadgeInfo.class, DEFAULT_INSTANCE);
    }

    public static final class BadgeInfoBuilder extends GeneratedMessageLite.Builder<com.galravan.photon.im.message.BadgeInfo, com.galravan.photon.im.message.BadgeInfo.BadgeInfoBuilder> implements com.galravan.photon.im.message.BadgeInfoOrBuilder {
        public BadgeInfoBuilder() {
            super(com.galravan.photon.im.message.BadgeInfo.DEFAULT_INSTANCE);
        }

        public final com.galravan.photon.im.message.BadgeInfo.BadgeInfoBuilder setCurrentBadge(int value) {
            this.copyOnWrite();
            com.galravan.photon.im.message.BadgeInfo.setCurrentBadge(this.instance, value);
            return this;
        }

        public BadgeInfoBuilder(byte unused) {
            this();
        }
    }
}
