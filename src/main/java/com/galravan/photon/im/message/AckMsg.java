package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public  final class AckMsg extends
        GeneratedMessageLite<
                AckMsg, AckMsg.AckMsgBuilder> implements
        AckMsgOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public String id_ = "";
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    public static void setId(
            AckMsg message, String value) {
        value.getClass();
        message.id_ = value;
    }

    public static final int TIME_FIELD_NUMBER = 2;
    public long time_;
    /**
     * <code>int64 time = 2;</code>
     * @param value The time to set.
     */
    public static void setTime(AckMsg message, long value) {
        message.time_ = value;
    }

    public static final int FR_FIELD_NUMBER = 3;
    public String fr_ = "";
    /**
     * <code>string fr = 3;</code>
     * @param value The fr to set.
     */
    public static void setFr(
            AckMsg message, String value) {
        value.getClass();
        message.fr_ = value;
    }

    public static final int TO_FIELD_NUMBER = 4;
    public String to_ = "";
    /**
     * <code>string to = 4;</code>
     * @param value The to to set.
     */
    public static void setTo(
            AckMsg message, String value) {
        value.getClass();
        message.to_ = value;
    }

    public static final int MSGIDS_FIELD_NUMBER = 5;
    public Internal.ProtobufList<String> msgIds_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * repeated string msgIds = 5;
     * @param values The msgIds to add.
     */
    public static void addAllMsgIds(
            AckMsg message, Iterable<String> values) {
        Internal.ProtobufList<String> msgIds = message.msgIds_;
        // copy the list first when it is no longer mutable
        if (!msgIds.isModifiable()) {
            message.msgIds_ = GeneratedMessageLite.mutableCopy(msgIds);
        }
        com.google.protobuf.AbstractMessageLite.addAll(
                values, message.msgIds_);
    }

    public static AckMsgBuilder newBuilder() {
        return (AckMsgBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AckMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AckMsg parseDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AckMsg();
            }
            case NEW_BUILDER: {
                return new AckMsg.AckMsgBuilder((byte) 0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "time_",
                        "fr_",
                        "to_",
                        "msgIds_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\u0002\u0003\u0208\u0004\u0208\u0005\u021a";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AckMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (AckMsg.class) {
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

    public static final AckMsg DEFAULT_INSTANCE;

    static {
        AckMsg defaultInstance = new AckMsg();
        GeneratedMessageLite.registerDefaultInstance(AckMsg.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public static volatile Parser<AckMsg> PARSER;

    public static final class AckMsgBuilder extends
            GeneratedMessageLite.Builder<
                    AckMsg, AckMsg.AckMsgBuilder> implements
            AckMsgOrBuilder {
        public AckMsgBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public AckMsgBuilder(byte b) {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int64 time = 2;</code>
         * @param value The time to set.
         * @return This builder for chaining.
         */
        public final AckMsgBuilder setTime(long value) {
            copyOnWrite();
            AckMsg.setTime(instance, value);
            return this;
        }

        /**
         * repeated string msgIds = 5;
         * @param values The msgIds to add.
         * @return This builder for chaining.
         */
        public final AckMsgBuilder addAllMsgIds(
                Iterable<String> values) {
            copyOnWrite();
            AckMsg.addAllMsgIds(instance, values);
            return this;
        }

        /**
         * <code>string id = 1;</code>
         * @param value the id to set.
         * @return This builder for chaining.
         */
        public final AckMsgBuilder setId(
                String value) {
            copyOnWrite();
            AckMsg.setId(instance, value);
            return this;
        }

        /**
         * <code>string fr = 3;</code>
         * @param value the fr to set.
         * @return This builder for chaining.
         */
        public final AckMsgBuilder setFr(
                String value) {
            copyOnWrite();
            AckMsg.setFr(instance, value);
            return this;
        }

        /**
         * <code>string to = 4;</code>
         * @param value the to to set.
         * @return This builder for chaining.
         */
        public final AckMsgBuilder setTo(
                String value) {
            copyOnWrite();
            AckMsg.setTo(instance, value);
            return this;
        }
    }
}
