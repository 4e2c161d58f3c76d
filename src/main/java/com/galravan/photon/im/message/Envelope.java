package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Envelope extends GeneratedMessageLite<com.galravan.photon.im.message.Envelope, com.galravan.photon.im.message.Envelope.EnvelopeBuilder> implements com.galravan.photon.im.message.EnvelopeOrBuilder {
    public static final com.galravan.photon.im.message.Envelope DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public String id_;
    public static final int DATA_FIELD_NUMBER = 2;
    public Chunk data_;
    public static volatile Parser<com.galravan.photon.im.message.Envelope> PARSER;

    public Envelope() {
        this.id_ = "";
    }

    public final Chunk getData() {
        Chunk result = this.data_;
        return result == null ? Chunk.DEFAULT_INSTANCE : result;
    }

    public static com.galravan.photon.im.message.Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.galravan.photon.im.message.Envelope();
            case NEW_BUILDER:
                return new com.galravan.photon.im.message.Envelope.EnvelopeBuilder((byte)0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"id_", "data_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(com.galravan.photon.im.message.Envelope.class) {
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

    public static com.galravan.photon.im.message.Envelope getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new com.galravan.photon.im.message.Envelope();
        GeneratedMessageLite.registerDefaultInstance(com.galravan.photon.im.message.Envelope.class, DEFAULT_INSTANCE);
    }

    public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder<com.galravan.photon.im.message.Envelope, com.galravan.photon.im.message.Envelope.EnvelopeBuilder> implements com.galravan.photon.im.message.EnvelopeOrBuilder {
        public EnvelopeBuilder() {
            super(com.galravan.photon.im.message.Envelope.DEFAULT_INSTANCE);
        }

        public EnvelopeBuilder(byte unused) {
            this();
        }
    }
}
