package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class TagList extends GeneratedMessageLite<com.galravan.photon.im.message.TagList, com.galravan.photon.im.message.TagList.TagListBuilder> implements com.galravan.photon.im.message.TagListOrBuilder {
    public static final com.galravan.photon.im.message.TagList DEFAULT_INSTANCE;
    public static final int TAGS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<String> tags_;
    public static volatile Parser<com.galravan.photon.im.message.TagList> PARSER;

    public TagList() {
        this.tags_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static com.galravan.photon.im.message.TagList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.galravan.photon.im.message.TagList();
            case NEW_BUILDER:
                return new com.galravan.photon.im.message.TagList.TagListBuilder((byte)0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"tags_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(com.galravan.photon.im.message.TagList.class) {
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
        DEFAULT_INSTANCE = new com.galravan.photon.im.message.TagList();
        GeneratedMessageLite.registerDefaultInstance(com.galravan.photon.im.message.TagList.class, DEFAULT_INSTANCE);
    }

    public static final class TagListBuilder extends GeneratedMessageLite.Builder<com.galravan.photon.im.message.TagList, com.galravan.photon.im.message.TagList.TagListBuilder> implements com.galravan.photon.im.message.TagListOrBuilder {
        public TagListBuilder() {
            super(com.galravan.photon.im.message.TagList.DEFAULT_INSTANCE);
        }

        public TagListBuilder(byte unused) {
            this();
        }
    }
}
