package com.galravan.photon.im.message;

import e.k.f.D;
import e.k.f.F;
import e.k.f.ha;

public final class LogUploadConfig extends D<LogUploadConfig, LogUploadConfig.Builder> implements LogUploadConfigOrBuilder {
    public static final LogUploadConfig DEFAULT_INSTANCE = new LogUploadConfig();
    public static final int FILECOUNTLIMIT_FIELD_NUMBER = 2;
    public static final int ALLOWMOBILENET_FIELD_NUMBER = 1;
    public static volatile ha<LogUploadConfig> PARSER;
    public static final int PROCESSES_FIELD_NUMBER = 3;
    public int fileCountLimit_;
    public boolean allowMobileNet_;
    public F.i_2<String> processes_ = D.emptyProtobufList();

    public static final class Builder extends D.a_2<LogUploadConfig, LogUploadConfig.Builder> implements LogUploadConfigOrBuilder {
        public Builder() {
            super(LogUploadConfig.DEFAULT_INSTANCE);
        }
    }

    static {
        defaultInstanceMap.put(LogUploadConfig.class, DEFAULT_INSTANCE);
    }

    public static LogUploadConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(D.g_2 methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LogUploadConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"allowMobileNet_", "fileCountLimit_", "processes_"};
                return D.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0007\u0002\u0004\u0003\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ha<LogUploadConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (LogUploadConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            D.b_2<LogUploadConfig> defaultParser = new D.b_2<>(DEFAULT_INSTANCE);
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
