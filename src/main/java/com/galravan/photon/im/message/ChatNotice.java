package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ChatNotice extends GeneratedMessageLite<ChatNotice, ChatNotice.Builder> implements ChatNoticeOrBuilder {
    public static final int DATATYPE_FIELD_NUMBER = 7;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGID_FIELD_NUMBER = 5;
    public static final int NOTICE_FIELD_NUMBER = 6;
    public static final int ORIGINMSGTIME_FIELD_NUMBER = 8;
    public static volatile Parser<ChatNotice> PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TO_FIELD_NUMBER = 4;
    public int dataType_;
    public long originMsgTime_;
    public long time_;
    public static final ChatNotice DEFAULT_INSTANCE = new ChatNotice();
    public String id_ = "";
    public String fr_ = "";
    public String to_ = "";
    public String msgId_ = "";
    public String notice_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ChatNotice, Builder> implements ChatNoticeOrBuilder {
        public Builder(byte zero) {
            this();
        }

        public Builder() {
            super(ChatNotice.DEFAULT_INSTANCE);
        }

        public final Builder setTime(long time) {
            copyOnWrite();
            ChatNotice.setTime(this.instance, time);
            return this;
        }

        public final Builder setId(String id) {
            copyOnWrite();
            ChatNotice.setId(this.instance, id);
            return this;
        }

        public final Builder setFr(String fr) {
            copyOnWrite();
            ChatNotice.setFr(this.instance, fr);
            return this;
        }

        public final Builder setTo(String to) {
            copyOnWrite();
            ChatNotice.setTo(this.instance, to);
            return this;
        }

        public final Builder setMsgId(String msgId) {
            copyOnWrite();
            ChatNotice.setMsgId(this.instance, msgId);
            return this;
        }
    }

    public static void setTime(ChatNotice notice, long time) {
        notice.time_ = time;
    }

    public static void setId(ChatNotice notice, String id) {
        id.getClass();
        notice.id_ = id;
    }

    public static void setFr(ChatNotice notice, String fr) {
        fr.getClass();
        notice.fr_ = fr;
    }

    public static void setTo(ChatNotice notice, String to) {
        to.getClass();
        notice.to_ = to;
    }

    public static void setMsgId(ChatNotice notice, String msgId) {
        msgId.getClass();
        notice.msgId_ = msgId;
    }

    public static ChatNotice defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ChatNotice.class, DEFAULT_INSTANCE);
    }

    public static ChatNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatNotice();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u0002\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004\b\u0002", new Object[]{"id_", "time_", "fr_", "to_", "msgId_", "notice_", "dataType_", "originMsgTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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
}
