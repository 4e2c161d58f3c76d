package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Period extends
        GeneratedMessageLite<Period, Period.Builder> implements
        PeriodOrBuilder {
    public Period() {
    }

    public static final int PERIOD_FIELD_NUMBER = 1;

    public int period_;


    public static Period getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Period, Builder> implements
            PeriodOrBuilder {
        public Builder() {
            super(Period.DEFAULT_INSTANCE);
        }

        // Same as the no-argument constructor; used by dynamicMethod.
        public Builder(byte unused) {
            super(Period.DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Period();
            }
            case NEW_BUILDER: {
                return new Builder((byte) 0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "period_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Period> parser = PARSER;
                if (parser == null) {
                    synchronized (Period.class) {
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

    public static final Period DEFAULT_INSTANCE;

    public static Period getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Period defaultInstance = new Period();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Period.class, defaultInstance);
    }

    public static volatile Parser<Period> PARSER;
}
