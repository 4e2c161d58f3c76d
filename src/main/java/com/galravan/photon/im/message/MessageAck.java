package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

/**
 * 消息ack
 */
public final class MessageAck extends GeneratedMessageLite<MessageAck, MessageAck.Builder> implements MessageAckOrBuilder {
    public static final MessageAck DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int TO_FIELD_NUMBER = 4;
    public static final int MSGIDS_FIELD_NUMBER = 5;
    public static final int DATATYPE_FIELD_NUMBER = 6;
    public static volatile Parser<MessageAck> PARSER;
    public int dataTypeMemoizedSerializedSize = -1;
    public String id_ = "";
    public long time_;
    public String fr_ = "";
    public String to_ = "";
    public Internal.ProtobufList<String> msgIds_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.IntList dataType_ = GeneratedMessageLite.emptyIntList();

    public MessageAck() {
    }

    public static MessageAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageAck defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setId(MessageAck instance, String value) {
        value.getClass();
        instance.id_ = value;
    }

    public static void setFr(MessageAck instance, String value) {
        value.getClass();
        instance.fr_ = value;
    }

    public static void setTo(MessageAck instance, String value) {
        value.getClass();
        instance.to_ = value;
    }

    public static void addAllMsgIds(MessageAck instance, Iterable<String> values) {
        Internal.ProtobufList<String> listLike = instance.msgIds_;
        if (!listLike.isModifiable()) {
            instance.msgIds_ = GeneratedMessageLite.mutableCopy(listLike);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, instance.msgIds_);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageAck();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"id_", "time_", "fr_", "to_", "msgIds_", "dataType_"};
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u0208\u0002\u0002\u0003\u0208\u0004\u0208\u0005\u021a\u0006'";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MessageAck> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageAck.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MessageAck>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }


    public static final class Builder extends GeneratedMessageLite.Builder<MessageAck, Builder> implements MessageAckOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setId(String value) {
            copyOnWrite();
            MessageAck.setId(instance, value);
            return this;
        }

        public final Builder setFr(String value) {
            copyOnWrite();
            MessageAck.setFr(instance, value);
            return this;
        }

        public final Builder setTo(String value) {
            copyOnWrite();
            MessageAck.setTo(instance, value);
            return this;
        }

        public final Builder addAllMsgIds(Iterable<String> values) {
            copyOnWrite();
            MessageAck.addAllMsgIds(instance, values);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new MessageAck();
        GeneratedMessageLite.registerDefaultInstance(MessageAck.class, DEFAULT_INSTANCE);
    }
}
