package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Chunk extends
        GeneratedMessageLite<Chunk, Chunk.Builder> implements
        ChunkOrBuilder {
    public Chunk() {

        data_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int ARG1_FIELD_NUMBER = 1;
    public int arg1_;

    public static void setArg1(Chunk chunk, int value) {

        chunk.arg1_ = value;
    }

    public static final int ARG2_FIELD_NUMBER = 2;
    public int arg2_;

    public static void setArg2(Chunk chunk, int value) {

        chunk.arg2_ = value;
    }

    public static final int DATA_FIELD_NUMBER = 3;
    public com.google.protobuf.ByteString data_;

    public static void setData(Chunk chunk, com.google.protobuf.ByteString value) {
        value.getClass();

        chunk.data_ = value;
    }


    public static final int SIZE_FIELD_NUMBER = 4;
    public int size_;

    public static void setSize(Chunk chunk, int value) {

        chunk.size_ = value;
    }


    public static Chunk getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }



    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Chunk, Builder> implements
            ChunkOrBuilder {
        public Builder() {
            super(Chunk.DEFAULT_INSTANCE);
        }

        // Same as the no-argument constructor; used by dynamicMethod.
        public Builder(byte unused) {
            super(Chunk.DEFAULT_INSTANCE);
        }




        public final Builder setArg1(int value) {

            copyOnWrite();
            Chunk.setArg1(instance, value);
            return this;
        }

        public final Builder setArg2(int value) {

            copyOnWrite();
            Chunk.setArg2(instance, value);
            return this;
        }

        public final Builder setData(com.google.protobuf.ByteString value) {

            copyOnWrite();
            Chunk.setData(instance, value);
            return this;
        }

        public final Builder setSize(int value) {

            copyOnWrite();
            Chunk.setSize(instance, value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Chunk();
            }
            case NEW_BUILDER: {
                return new Builder((byte) 0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "arg1_",
                        "arg2_",
                        "data_",
                        "size_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002" +
                                "\u0004\u0003\n\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Chunk> parser = PARSER;
                if (parser == null) {
                    synchronized (Chunk.class) {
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

    public static final Chunk DEFAULT_INSTANCE;

    public static Chunk getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Chunk defaultInstance = new Chunk();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Chunk.class, defaultInstance);
    }

    public static volatile Parser<Chunk> PARSER;
}
