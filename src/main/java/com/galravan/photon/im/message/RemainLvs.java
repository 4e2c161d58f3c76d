package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

public  final class RemainLvs extends
        GeneratedMessageLite<
                RemainLvs, RemainLvs.RemainLvsBuilder> implements
        BaseOrBuilder {
    public static final int REMAIN_FIELD_NUMBER = 1;
    public int remain_;
    public static final int LVS_FIELD_NUMBER = 2;
    static final class LvsDefaultEntryHolder {
        public static final MapEntryLite<String, Long> defaultEntry =
                MapEntryLite.newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.INT64,
                                0L);
    }
    /**
     * <code>map&lt;string, int64&gt; lvs = 2;</code>
     */
    public MapFieldLite<
            String, Long> lvs_ = MapFieldLite.emptyMapField();

    public static RemainLvs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RemainLvs();
            }
            case NEW_BUILDER: {
                return new RemainLvs.RemainLvsBuilder((byte) 0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "remain_",
                        "lvs_",
                        LvsDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u0004\u0002" +
                                "2";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RemainLvs> parser = PARSER;
                if (parser == null) {
                    synchronized (RemainLvs.class) {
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

    public static final RemainLvs DEFAULT_INSTANCE;

    static {
        RemainLvs defaultInstance = new RemainLvs();
        GeneratedMessageLite.registerDefaultInstance(RemainLvs.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public static volatile Parser<RemainLvs> PARSER;

    public static final class RemainLvsBuilder extends
            GeneratedMessageLite.Builder<
                    RemainLvs, RemainLvs.RemainLvsBuilder> implements
            BaseOrBuilder {
        public RemainLvsBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public RemainLvsBuilder(byte b) {
            super(DEFAULT_INSTANCE);
        }

    }
}
