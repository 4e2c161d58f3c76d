package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * 位置
 */
public final class LocationContent extends GeneratedMessageLite<LocationContent, LocationContent.Builder> implements LocationContentOrBuilder {
    public static final LocationContent DEFAULT_INSTANCE;
    public static final int COORDINATESYSTEM_FIELD_NUMBER = 1;
    public static final int LNG_FIELD_NUMBER = 2;
    public static final int LAT_FIELD_NUMBER = 3;
    public static final int ADDRESS_FIELD_NUMBER = 4;
    public static final int DETAILEDADDRESS_FIELD_NUMBER = 5;
    public static volatile Parser<LocationContent> PARSER;
    public int coordinateSystem_;
    public double lng_;
    public double lat_;
    public String address_ = "";
    public String detailedAddress_ = "";

    public LocationContent() {
    }

    public static LocationContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LocationContent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLat(LocationContent instance, double value) {
        instance.lat_ = value;
    }

    public static void setLng(LocationContent instance, double value) {
        instance.lng_ = value;
    }

    public static void setAddress(LocationContent instance, String value) {
        value.getClass();
        instance.address_ = value;
    }

    public static void setCoordinateSystem(LocationContent instance, CoordinateSystem value) {
        instance.coordinateSystem_ = value.getNumber();
    }

    public static void setDetailedAddress(LocationContent instance, String value) {
        value.getClass();
        instance.detailedAddress_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationContent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"coordinateSystem_", "lng_", "lat_", "address_", "detailedAddress_"};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0000\u0003\u0000\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LocationContent> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LocationContent>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }


    public static final class Builder extends GeneratedMessageLite.Builder<LocationContent, Builder> implements LocationContentOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setCoordinateSystem(CoordinateSystem coordinateSystem) {
            copyOnWrite();
            LocationContent.setCoordinateSystem(instance, coordinateSystem);
            return this;
        }

        public final Builder setLng(double value) {
            copyOnWrite();
            LocationContent.setLng(instance, value);
            return this;
        }

        public final Builder setLat(double value) {
            copyOnWrite();
            LocationContent.setLat(instance, value);
            return this;
        }

        public final Builder setAddress(String value) {
            copyOnWrite();
            LocationContent.setAddress(instance, value);
            return this;
        }

        public final Builder setDetailedAddress(String value) {
            copyOnWrite();
            LocationContent.setDetailedAddress(instance, value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new LocationContent();
        GeneratedMessageLite.registerDefaultInstance(LocationContent.class, DEFAULT_INSTANCE);
    }
}
