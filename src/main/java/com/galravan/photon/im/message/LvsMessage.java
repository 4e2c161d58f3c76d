package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

public  final class LvsMessage extends
        GeneratedMessageLite<
                LvsMessage, LvsMessage.LvsMessageBuilder> implements
        LvsMessageOrBuilder {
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

    public static LvsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LvsMessage();
            }
            case NEW_BUILDER: {
                return new LvsMessage.LvsMessageBuilder((byte) 0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "lvs_",
                        LvsDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0001\u0000\u0000\u0002" +
                                "2";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LvsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LvsMessage.class) {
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

    public static final LvsMessage DEFAULT_INSTANCE;

    static {
        LvsMessage defaultInstance = new LvsMessage();
        GeneratedMessageLite.registerDefaultInstance(LvsMessage.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public static volatile Parser<LvsMessage> PARSER;

    public static final class LvsMessageBuilder extends
            GeneratedMessageLite.Builder<
                    LvsMessage, LvsMessage.LvsMessageBuilder> implements
            LvsMessageOrBuilder {
        public LvsMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public LvsMessageBuilder(byte b) {
            super(DEFAULT_INSTANCE);
        }

    }

}
