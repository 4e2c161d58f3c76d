package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class MsgAckRequest extends GeneratedMessageLite<MsgAckRequest, MsgAckRequest.Builder> implements RemainLvsOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TIME_FIELD_NUMBER = 2;
    public static volatile Parser<MsgAckRequest> PARSER;
    public static final int MSGIDS_FIELD_NUMBER = 4;
    public static final int GROUPID_FIELD_NUMBER = 3;
    public static final MsgAckRequest DEFAULT_INSTANCE = new MsgAckRequest();
    public long time_;
    public String id_ = "";
    public Internal.ProtobufList<String> msgIds_ = GeneratedMessageLite.emptyProtobufList();
    public String groupId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<MsgAckRequest, MsgAckRequest.Builder> implements RemainLvsOrBuilder {
        public Builder() {
            super(MsgAckRequest.DEFAULT_INSTANCE);
        }

        public final Builder setId(String value) {
            copyOnWrite();
            MsgAckRequest.setId(this.instance, value);
            return this;
        }

        public final Builder setTime(long value) {
            copyOnWrite();
            MsgAckRequest.setTime(this.instance, value);
            return this;
        }

        public final Builder setGroupId(String value) {
            copyOnWrite();
            MsgAckRequest.setGroupId(this.instance, value);
            return this;
        }

        public final Builder addAllMsgIds(Iterable<String> values) {
            copyOnWrite();
            MsgAckRequest.addAllMsgIds(this.instance, values);
            return this;
        }
    }

    static {
        registerDefaultInstance(MsgAckRequest.class, DEFAULT_INSTANCE);
    }

    public static void setId(MsgAckRequest instance, String value) {
        if (value == null) {
            value.getClass();
        }
        instance.id_ = value;
    }

    public static void setTime(MsgAckRequest instance, long value) {
        instance.time_ = value;
    }

    public static void setGroupId(MsgAckRequest instance, String value) {
        if (value == null) {
            value.getClass();
        }
        instance.groupId_ = value;
    }

    public static void addAllMsgIds(MsgAckRequest instance, Iterable values) {
        Internal.ProtobufList<String> msgIds = instance.msgIds_;
        if (!msgIds.isModifiable()) {
            instance.msgIds_ = GeneratedMessageLite.mutableCopy(msgIds);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, instance.msgIds_);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MsgAckRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MsgAckRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"id_", "time_", "groupId_", "msgIds_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0208\u0002\u0002\u0003\u0208\u0004\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MsgAckRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MsgAckRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<MsgAckRequest> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MsgAckRequest newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
