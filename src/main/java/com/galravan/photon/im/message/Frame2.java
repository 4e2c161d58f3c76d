package com.galravan.photon.im.message;

import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Frame2 extends GeneratedMessageLite<Frame2, Frame2.Builder> implements FrameOrBuilder {
    public Frame2() {
    }

    public int dataCase_ = 0;
    public Object data_;

    public enum DataCase {
        AUTH(1),
        AUTHRET(2),
        RET(3),
        DISCONNECT(4),
        PSH(5),
        SYNC(6),
        ACK(7),
        FIN(8),
        CUSTOMMSG(9),
        MSG(10),
        GMSG(11),
        RECALLMSG(12),
        RECALLGMSG(13),
        MSGREAD(14),
        BADGE(15),
        DELMSG(16),
        DELGMSG(17),
        DEBUGLOGUPLOAD(50),
        DEBUGLOGCLEAR(51),
        DEBUGLOGTAGADD(52),
        DEBUGLOGTAGCLEAR(53),
        DEBUGLOGPRINT(54),
        DEBUGLOGLEVEL(55),
        IMTRACECONFIG(56),
        IMSTATLOGCONFIG(57),
        DATA_NOT_SET(0);
        public final int value;

        private DataCase(int value) {
            this.value = value;
        }

        public static DataCase forNumber(int value) {
            switch (value) {
                case 1:
                    return AUTH;
                case 2:
                    return AUTHRET;
                case 3:
                    return RET;
                case 4:
                    return DISCONNECT;
                case 5:
                    return PSH;
                case 6:
                    return SYNC;
                case 7:
                    return ACK;
                case 8:
                    return FIN;
                case 9:
                    return CUSTOMMSG;
                case 10:
                    return MSG;
                case 11:
                    return GMSG;
                case 12:
                    return RECALLMSG;
                case 13:
                    return RECALLGMSG;
                case 14:
                    return MSGREAD;
                case 15:
                    return BADGE;
                case 16:
                    return DELMSG;
                case 17:
                    return DELGMSG;
                case 50:
                    return DEBUGLOGUPLOAD;
                case 51:
                    return DEBUGLOGCLEAR;
                case 52:
                    return DEBUGLOGTAGADD;
                case 53:
                    return DEBUGLOGTAGCLEAR;
                case 54:
                    return DEBUGLOGPRINT;
                case 55:
                    return DEBUGLOGLEVEL;
                case 56:
                    return IMTRACECONFIG;
                case 57:
                    return IMSTATLOGCONFIG;
                case 0:
                    return DATA_NOT_SET;
                default:
                    return null;
            }
        }
    }

    public static final int AUTH_FIELD_NUMBER = 1;

    public static final int AUTHRET_FIELD_NUMBER = 2;

    public static final int PSH_FIELD_NUMBER = 5;

    public static final int RET_FIELD_NUMBER = 3;

    public static final int DISCONNECT_FIELD_NUMBER = 4;

    public static final int SYNC_FIELD_NUMBER = 6;

    public static final int ACK_FIELD_NUMBER = 7;

    public long lv_;

    public static final int LV_FIELD_NUMBER = 102;

    public static final int LT_FIELD_NUMBER = 101;

    public String lt_ = "";

    public static final int FIN_FIELD_NUMBER = 8;

    public static final int CUSTOMMSG_FIELD_NUMBER = 9;

    public static final int BADGE_FIELD_NUMBER = 15;

    public static final int DELMSG_FIELD_NUMBER = 16;

    public static final int DELGMSG_FIELD_NUMBER = 17;

    public static final int DEBUGLOGUPLOAD_FIELD_NUMBER = 50;

    public static final int DEBUGLOGCLEAR_FIELD_NUMBER = 51;

    public static final int DEBUGLOGTAGADD_FIELD_NUMBER = 52;

    public static final int DEBUGLOGTAGCLEAR_FIELD_NUMBER = 53;

    public static final int DEBUGLOGPRINT_FIELD_NUMBER = 54;

    public static final int DEBUGLOGLEVEL_FIELD_NUMBER = 55;

    public static final int IMTRACECONFIG_FIELD_NUMBER = 56;

    public static final int IMSTATLOGCONFIG_FIELD_NUMBER = 57;

    public static void setAuth(Frame2 frame, AuthRequest value) {
        value.getClass();
        frame.data_ = value;
        frame.dataCase_ = 1;
    }

    public static final int MSG_FIELD_NUMBER = 10;

    public final ImMessage getMsg() {
        if (dataCase_ == 10) {
            return (ImMessage) data_;
        }
        return ImMessage.DEFAULT_INSTANCE;
    }

    public static void setMsg(Frame2 frame, ImMessage value) {
        value.getClass();
        frame.data_ = value;
        frame.dataCase_ = 10;
    }


    public static final int GMSG_FIELD_NUMBER = 11;

    public final ChatMessage getGmsg() {
        if (dataCase_ == 11) {
            return (ChatMessage) data_;
        }
        return ChatMessage.DEFAULT_INSTANCE;
    }

    public static void setGmsg(Frame2 frame, ChatMessage value) {
        value.getClass();
        frame.data_ = value;
        frame.dataCase_ = 11;
    }


    public static final int RECALLMSG_FIELD_NUMBER = 12;

    public final ChatNotice getRecallMsg() {
        if (dataCase_ == 12) {
            return (ChatNotice) data_;
        }
        return ChatNotice.DEFAULT_INSTANCE;
    }

    public static void setRecallMsg(Frame2 frame, ChatNotice value) {
        value.getClass();
        frame.data_ = value;
        frame.dataCase_ = 12;
    }


    public static final int RECALLGMSG_FIELD_NUMBER = 13;

    public final ChatMessage2 getRecallGmsg() {
        if (dataCase_ == 13) {
            return (ChatMessage2) data_;
        }
        return ChatMessage2.DEFAULT_INSTANCE;
    }

    public static void setRecallGmsg(Frame2 frame, ChatMessage2 value) {
        value.getClass();
        frame.data_ = value;
        frame.dataCase_ = 13;
    }


    public static final int MSGREAD_FIELD_NUMBER = 14;

    public final MessageAck getMsgRead() {
        if (dataCase_ == 14) {
            return (MessageAck) data_;
        }
        return MessageAck.DEFAULT_INSTANCE;
    }

    public static void setMsgRead(Frame2 frame, MessageAck value) {
        value.getClass();
        frame.data_ = value;
        frame.dataCase_ = 14;
    }


    public static void setBadge(Frame2 frame, BadgeInfo value) {
        value.getClass();
        frame.data_ = value;
        frame.dataCase_ = 15;
    }


    public static void setDelMsg(Frame2 frame, AckMsg value) {
        value.getClass();
        frame.data_ = value;
        frame.dataCase_ = 16;
    }


    public static void setDelGmsg(Frame2 frame, MsgAckRequest value) {
        value.getClass();
        frame.data_ = value;
        frame.dataCase_ = 17;
    }


    public static Frame2 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Frame2, Builder> implements
            FrameOrBuilder {
        public Builder() {
            super(Frame2.DEFAULT_INSTANCE);
        }

        // Same as the no-argument constructor; used by dynamicMethod.
        public Builder(byte unused) {
            super(Frame2.DEFAULT_INSTANCE);
        }


        public final Builder setAuth(AuthRequest value) {
            copyOnWrite();
            Frame2.setAuth(instance, value);
            return this;
        }


        public final Builder setMsg(ImMessage value) {
            copyOnWrite();
            Frame2.setMsg(instance, value);
            return this;
        }


        public final Builder setGmsg(ChatMessage value) {
            copyOnWrite();
            Frame2.setGmsg(instance, value);
            return this;
        }


        public final Builder setRecallMsg(ChatNotice value) {
            copyOnWrite();
            Frame2.setRecallMsg(instance, value);
            return this;
        }

        public final Builder setMsgRead(MessageAck value) {
            copyOnWrite();
            Frame2.setMsgRead(instance, value);
            return this;
        }

        public final Builder setRecallGmsg(ChatMessage2 value) {
            copyOnWrite();
            Frame2.setRecallGmsg(instance, value);
            return this;
        }

        public final Builder setBadge(BadgeInfo value) {
            copyOnWrite();
            Frame2.setBadge(instance, value);
            return this;
        }

        public final Builder setDelMsg(AckMsg value) {
            copyOnWrite();
            Frame2.setDelMsg(instance, value);
            return this;
        }

        public final Builder setDelGmsg(MsgAckRequest value) {
            copyOnWrite();
            Frame2.setDelGmsg(instance, value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Frame2();
            }
            case NEW_BUILDER: {
                return new Builder((byte) 0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "data_",
                        "dataCase_",
                        AuthRequest.class,
                        AuthRet.class,
                        ReadReceipt.class,
                        Disconnect.class,
                        EmptyRequest.class,
                        ClientVersionMap.class,
                        AckInfo.class,
                        FinInfo.class,
                        Envelope.class,
                        ImMessage.class,
                        ChatMessage.class,
                        ChatNotice.class,
                        ChatMessage2.class,
                        MessageAck.class,
                        BadgeInfo.class,
                        AckMsg.class,
                        MsgAckRequest.class,
                        LogUploadConfig.class,
                        DebugLogClear.class,
                        TagList.class,
                        DebugLogTagClear.class,
                        DebugLogPrint.class,
                        LevelInfo.class,
                        SwitchConfig.class,
                        ReportConfig.class,
                        "lt_",
                        "lv_",
                };
                String info =
                        "\0\u001b\u0001\0\u0001f\u001b\0\0\0\u0001<\0\u0002<\0\u0003<\0\u0004<\0\u0005<\0\u0006<\0\u0007<\0\b<\0\t<\0\n<\0\u000b<\0\f<\0\r<\0\u000e<\0\u000f<\0\u0010<\0\u0011<\u00002<\u00003<\u00004<\u00005<\u00006<\u00007<\08<\09<\0e\u0208f\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Frame2> parser = PARSER;
                if (parser == null) {
                    synchronized (Frame2.class) {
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

    public static final Frame2 DEFAULT_INSTANCE;
    static {
        Frame2 defaultInstance = new Frame2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Frame2.class, defaultInstance);
    }

    public static Frame2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Frame2> PARSER;
}
