package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Map;

public final class AuthRequest extends GeneratedMessageLite<com.galravan.photon.im.message.AuthRequest, com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder> implements com.galravan.photon.im.message.AuthRequestOrBuilder {
    public MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();
    public String appId_ = "";
    public String token_ = "";
    public String userId_ = "";
    public String deviceId_ = "";
    public String clientType_ = "";
    public static final com.galravan.photon.im.message.AuthRequest DEFAULT_INSTANCE;
    public static final int APPID_FIELD_NUMBER = 1;
    public static final int TOKEN_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 3;
    public static final int DEVICEID_FIELD_NUMBER = 4;
    public static final int CLIENTTYPE_FIELD_NUMBER = 5;
    public static final int VERSION_FIELD_NUMBER = 6;
    public int version_;
    public static final int EXTRA_FIELD_NUMBER = 100;
    public static volatile Parser<com.galravan.photon.im.message.AuthRequest> PARSER;

    public AuthRequest() {
    }

    // Replaces the shared immutable map with a writable copy before the first change.
    public static Map mutableExtraMap(com.galravan.photon.im.message.AuthRequest instance) {
        MapFieldLite extra = instance.extra_;
        if (!extra.isMutable()) {
            instance.extra_ = extra.mutableCopy();
        }

        return instance.extra_;
    }

    public static com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder startBuilder() {
        return (com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    // The version is always set to 2.
    public static void setVersion(com.galravan.photon.im.message.AuthRequest instance) {
        instance.version_ = 2;
    }

    public static void setAppId(com.galravan.photon.im.message.AuthRequest instance, String value) {
        value.getClass();
        instance.appId_ = value;
    }

    public static com.galravan.photon.im.message.AuthRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setToken(com.galravan.photon.im.message.AuthRequest instance, String value) {
        value.getClass();
        instance.token_ = value;
    }

    public static void setUserId(com.galravan.photon.im.message.AuthRequest instance, String value) {
        value.getClass();
        instance.userId_ = value;
    }

    public static void setDeviceId(com.galravan.photon.im.message.AuthRequest instance, String value) {
        value.getClass();
        instance.deviceId_ = value;
    }

    public static void setClientType(com.galravan.photon.im.message.AuthRequest instance, String value) {
        value.getClass();
        instance.clientType_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.galravan.photon.im.message.AuthRequest();
            case NEW_BUILDER:
                return new com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder((byte)0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"appId_", "token_", "userId_", "deviceId_", "clientType_", "version_", "extra_", com.galravan.photon.im.message.AuthRequest.ExtraDefaultEntryHolder.defaultEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001d\u0007\u0001\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004d2", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(com.galravan.photon.im.message.AuthRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new com.galravan.photon.im.message.AuthRequest();
        GeneratedMessageLite.registerDefaultInstance(com.galravan.photon.im.message.AuthRequest.class, DEFAULT_INSTANCE);
    }

    static final class ExtraDefaultEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
            WireFormat.FieldType valueType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, "");
        }
    }

    public static final class AuthRequestBuilder extends GeneratedMessageLite.Builder<com.galravan.photon.im.message.AuthRequest, com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder> implements com.galravan.photon.im.message.AuthRequestOrBuilder {
        public AuthRequestBuilder() {
            super(com.galravan.photon.im.message.AuthRequest.DEFAULT_INSTANCE);
        }

        public final com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder setVersion() {
            this.copyOnWrite();
            com.galravan.photon.im.message.AuthRequest.setVersion(this.instance);
            return this;
        }

        public final com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder setAppId(String value) {
            this.copyOnWrite();
            com.galravan.photon.im.message.AuthRequest.setAppId(this.instance, value);
            return this;
        }

        public final com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder putExtra(String key, String value) {
            key.getClass();
            value.getClass();
            this.copyOnWrite();
            com.galravan.photon.im.message.AuthRequest.mutableExtraMap(this.instance).put(key, value);
            return this;
        }

        public final com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder putAllExtra(Map<String, String> mapValue) {
            this.copyOnWrite();
            com.galravan.photon.im.message.AuthRequest.mutableExtraMap(this.instance).putAll(mapValue);
            return this;
        }

        public final com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder setToken(String value) {
            this.copyOnWrite();
            com.galravan.photon.im.message.AuthRequest.setToken(this.instance, value);
            return this;
        }

        public final com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder setUserId(String value) {
            this.copyOnWrite();
            com.galravan.photon.im.message.AuthRequest.setUserId(this.instance, value);
            return this;
        }

        public final com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder setDeviceId(String value) {
            this.copyOnWrite();
            com.galravan.photon.im.message.AuthRequest.setDeviceId(this.instance, value);
            return this;
        }

        public final com.galravan.photon.im.message.AuthRequest.AuthRequestBuilder setClientType(String value) {
            this.copyOnWrite();
            com.galravan.photon.im.message.AuthRequest.setClientType(this.instance, value);
            return this;
        }

        public AuthRequestBuilder(byte unused) {
            this();
        }
    }
}
