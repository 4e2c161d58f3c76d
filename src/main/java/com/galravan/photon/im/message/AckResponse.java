/*
 * Defines a protobuf-lite message that has no fields, plus its builder. The static block creates
 * one shared default instance and registers it. The protobuf runtime then calls dynamicMethod to
 * get fresh instances, builders, schema info and the parser. The builder starts from that shared
 * default, and the parser is built lazily and cached in a volatile static.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AckResponse extends GeneratedMessageLite<com.galravan.photon.im.message.AckResponse, com.galravan.photon.im.message.AckResponse.AckResponseBuilder> implements com.galravan.photon.im.message.AckResponseOrBuilder {
    public static final com.galravan.photon.im.message.AckResponse DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in GET_PARSER never shows another thread a
     * half-built parser.
     */
    public static volatile Parser<com.galravan.photon.im.message.AckResponse> PARSER;

    public AckResponse() {
    }

    public static com.galravan.photon.im.message.AckResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.galravan.photon.im.message.AckResponse();
            case NEW_BUILDER:
                return new com.galravan.photon.im.message.AckResponse.AckResponseBuilder((byte)0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = null;
                // The objects array stays null because the message declares no fields to map.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                // The field is checked once without the lock and again inside it, so concurrent
                // first calls still create only one parser.
                if (parser == null) {
                    synchronized(com.galravan.photon.im.message.AckResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // With no fields there is nothing to validate, so this always reports 1
                // (initialized) and the set request does nothing.
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // This must run before any builder is made, because the builder constructor hands
        // DEFAULT_INSTANCE to its superclass.
        DEFAULT_INSTANCE = new com.galravan.photon.im.message.AckResponse();
        GeneratedMessageLite.registerDefaultInstance(com.galravan.photon.im.message.AckResponse.class, DEFAULT_INSTANCE);
    }

    public static final class AckResponseBuilder extends GeneratedMessageLite.Builder<com.galravan.photon.im.message.AckResponse, com.galravan.photon.im.message.AckResponse.AckResponseBuilder> implements com.galravan.photon.im.message.AckResponseOrBuilder {
        public AckResponseBuilder() {
            super(com.galravan.photon.im.message.AckResponse.DEFAULT_INSTANCE);
        }

        /**
         * The NEW_BUILDER case calls this form, and the byte argument is ignored.
         */
        public AckResponseBuilder(byte unused) {
            this();
        }
    }
}
