package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class LogUploadConfig extends GeneratedMessageLite<LogUploadConfig, LogUploadConfig.Builder> implements LogUploadConfigOrBuilder {
    public static final LogUploadConfig DEFAULT_INSTANCE = new LogUploadConfig();
    public static final int FILECOUNTLIMIT_FIELD_NUMBER = 2;
    public static final int ALLOWMOBILENET_FIELD_NUMBER = 1;
    public static volatile Parser<LogUploadConfig> PARSER;
    public static final int PROCESSES_FIELD_NUMBER = 3;
    public int fileCountLimit_;
    public boolean allowMobileNet_;
    public Internal.ProtobufList<String> processes_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<LogUploadConfig, LogUploadConfig.Builder> implements LogUploadConfigOrBuilder {
        public Builder() {
            super(LogUploadConfig.DEFAULT_INSTANCE);
        }
    }

    static {
        registerDefaultInstance(LogUploadConfig.class, DEFAULT_INSTANCE);
    }

    public static LogUploadConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LogUploadConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"allowMobileNet_", "fileCountLimit_", "processes_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0007\u0002\u0004\u0003\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LogUploadConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (LogUploadConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<LogUploadConfig> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
