package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ReadReceipt extends GeneratedMessageLite<ReadReceipt, ReadReceipt.Builder> implements ReadReceiptOrBuilder {
    public static final int DATATYPE_FIELD_NUMBER = 6;
    public static final int EC_FIELD_NUMBER = 4;
    public static final int EM_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    public static volatile Parser<ReadReceipt> PARSER = null;
    public static final int RETTYPE_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 3;
    public int dataType_;
    public int ec_;
    public int retType_;
    public long time_;
    public static final ReadReceipt DEFAULT_INSTANCE = new ReadReceipt();
    public String id_ = "";
    public String em_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ReadReceipt, Builder> implements ReadReceiptOrBuilder {
        public Builder(byte zero) {
            this();
        }

        public Builder() {
            super(ReadReceipt.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ReadReceipt.class, DEFAULT_INSTANCE);
    }

    public static ReadReceipt getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReadReceipt();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0004\u0003\u0002\u0004\u0004\u0005\u0208\u0006\u0004", new Object[]{"id_", "retType_", "time_", "ec_", "em_", "dataType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReadReceipt> parser = PARSER;
                if (parser == null) {
                    synchronized (ReadReceipt.class) {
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
