package com.galravan.photon.im.message;

import e.k.f.D;
import e.k.f.Ma;
import e.k.f.S;
import e.k.f.T;
import e.k.f.ha;

public  final class LvsMessage extends
        D<
                LvsMessage, LvsMessage.LvsMessageBuilder> implements
        LvsMessageOrBuilder {
    public static final int LVS_FIELD_NUMBER = 2;
    static final class LvsDefaultEntryHolder {
        public static final S<String, Long> defaultEntry =
                new S<>(
                                Ma.STRING,
                                "",
                                Ma.INT64,
                                0L);
    }
    /**
     * <code>map&lt;string, int64&gt; lvs = 2;</code>
     */
    public T<
            String, Long> lvs_ = T.a;

    public static LvsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            D.g_2 method,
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
                return D.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                ha<LvsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LvsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new D.b_2<>(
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
        D.defaultInstanceMap.put(LvsMessage.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public static volatile ha<LvsMessage> PARSER;

    public static final class LvsMessageBuilder extends
            D.a_2<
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
