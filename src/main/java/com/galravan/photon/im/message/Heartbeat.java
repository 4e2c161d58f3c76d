/*
 * Declares a field-less protobuf-lite message and its builder. Class loading builds the single
 * default instance and registers it with GeneratedMessageLite. The runtime then drives everything
 * through dynamicMethod: making instances and builders, reading schema info, and fetching a parser
 * that is created on first request and reused afterwards. Builders are seeded from the same
 * default instance.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Heartbeat extends GeneratedMessageLite<com.galravan.photon.im.message.Heartbeat, com.galravan.photon.im.message.Heartbeat.HeartbeatBuilder> implements com.galravan.photon.im.message.HeartbeatOrBuilder {
    public static final com.galravan.photon.im.message.Heartbeat DEFAULT_INSTANCE;
    /**
     * Marked volatile because GET_PARSER reads it outside the lock, so a parser published by one
     * thread must be fully visible to others.
     */
    public static volatile Parser<com.galravan.photon.im.message.Heartbeat> PARSER;

    public Heartbeat() {
    }

    public static com.galravan.photon.im.message.Heartbeat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.galravan.photon.im.message.Heartbeat();
            case NEW_BUILDER:
                return new com.galravan.photon.im.message.Heartbeat.HeartbeatBuilder((byte)0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = null;
                // There are no fields, so no field names are passed, and null is given as the
                // objects array.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                // The first read skips locking once the parser exists. The second read under the
                // class lock stops two racing threads from each creating a parser.
                if (parser == null) {
                    synchronized(com.galravan.photon.im.message.Heartbeat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Initialization is reported as always done, since an empty message has nothing
                // that could be missing. For the same reason, storing the memoized value is a
                // no-op.
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any operation not handled above is rejected.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The builder constructor depends on DEFAULT_INSTANCE, so this block has to complete
        // first.
        DEFAULT_INSTANCE = new com.galravan.photon.im.message.Heartbeat();
        GeneratedMessageLite.registerDefaultInstance(com.galravan.photon.im.message.Heartbeat.class, DEFAULT_INSTANCE);
    }

    public static final class HeartbeatBuilder extends GeneratedMessageLite.Builder<com.galravan.photon.im.message.Heartbeat, com.galravan.photon.im.message.Heartbeat.HeartbeatBuilder> implements com.galravan.photon.im.message.HeartbeatOrBuilder {
        public HeartbeatBuilder() {
            super(com.galravan.photon.im.message.Heartbeat.DEFAULT_INSTANCE);
        }

        /**
         * Reached from the NEW_BUILDER case, with the byte argument unused.
         */
        public HeartbeatBuilder(byte unused) {
            this();
        }
    }
}
