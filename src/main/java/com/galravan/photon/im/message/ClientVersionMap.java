package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

public final class ClientVersionMap extends GeneratedMessageLite<ClientVersionMap, ClientVersionMap.Builder> implements ClientVersionMapOrBuilder {
    public static final int CLVS_FIELD_NUMBER = 1;
    public static volatile Parser<ClientVersionMap> PARSER;
    public static final ClientVersionMap DEFAULT_INSTANCE = new ClientVersionMap();
    public MapFieldLite<String, Long> clvs_ = MapFieldLite.emptyMapField();

    public static final class Builder extends GeneratedMessageLite.Builder<ClientVersionMap, Builder> implements ClientVersionMapOrBuilder {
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
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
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
                Parser<ClientVersionMap> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientVersionMap.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(ClientVersionMap.class, DEFAULT_INSTANCE);
    }

    // Default entry (string key, int64 value) for the clvs_ map field.
    static final class DefaultEntryHolder {
        public static final MapEntryLite<String, Long> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
    }
}
