package com.galravan.photon.im.message;

import e.k.f.D;
import e.k.f.Ma;
import e.k.f.S;
import e.k.f.T;
import e.k.f.ha;

public  final class RemainLvs extends
        D<
                RemainLvs, RemainLvs.RemainLvsBuilder> implements
        BaseOrBuilder {
    public static final int REMAIN_FIELD_NUMBER = 1;
    public int remain_;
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

    public static RemainLvs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            D.g_2 method,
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
                return D.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                ha<RemainLvs> parser = PARSER;
                if (parser == null) {
                    synchronized (RemainLvs.class) {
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

    public static final RemainLvs DEFAULT_INSTANCE;

    static {
        RemainLvs defaultInstance = new RemainLvs();
        D.defaultInstanceMap.put(RemainLvs.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public static volatile ha<RemainLvs> PARSER;

    public static final class RemainLvsBuilder extends
            D.a_2<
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
