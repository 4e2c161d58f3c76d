package com.galravan.photon.im.message;

import e.k.f.D;
import e.k.f.Ma;
import e.k.f.S;
import e.k.f.T;
import e.k.f.ha;

public final class ClientVersionMap extends D<ClientVersionMap, ClientVersionMap.Builder> implements ClientVersionMapOrBuilder {
    public static final int CLVS_FIELD_NUMBER = 1;
    public static volatile ha<ClientVersionMap> PARSER;
    public static final ClientVersionMap DEFAULT_INSTANCE = new ClientVersionMap();
    public T<String, Long> clvs_ = T.a;

    public static final class Builder extends D.a_2<ClientVersionMap, Builder> implements ClientVersionMapOrBuilder {
        public Builder(byte zero) {
            this();
        }

        public Builder() {
            super(ClientVersionMap.DEFAULT_INSTANCE);
        }
    }

    public static ClientVersionMap getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(D.g_2 methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientVersionMap();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012", new Object[]{"clvs_", DefaultEntryHolder.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ha<ClientVersionMap> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientVersionMap.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new D.b_2<>(DEFAULT_INSTANCE);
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

    static {
        D.defaultInstanceMap.put(ClientVersionMap.class, DEFAULT_INSTANCE);
    }

    // Default entry (string key, int64 value) for the clvs_ map field.
    static final class DefaultEntryHolder {
        public static final S<String, Long> defaultEntry = new S<>(Ma.STRING, "", Ma.INT64, 0L);
    }
}
