package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public  final class FileInfo extends
        GeneratedMessageLite<
                FileInfo, FileInfo.FileInfoBuilder> implements
        FileInfoOrBuilder {

    public static final int NAME_FIELD_NUMBER = 1;
    public String name_ = "";
    /**
     * <code>string name = 1;</code>
     * @param value The name to set.
     */
    public static void setName(
            FileInfo message, String value) {
        value.getClass();
        message.name_ = value;
    }

    public static final int SIZE_FIELD_NUMBER = 2;
    public long size_;
    /**
     * <code>int64 size = 2;</code>
     * @param value The size to set.
     */
    public static void setSize(FileInfo message, long value) {
        message.size_ = value;
    }

    public static final int HASHALG_FIELD_NUMBER = 3;
    public int hashAlg_;
    /**
     * <code>.com.photon.im.HashAlgorithm hashAlg = 3;</code>
     * @param value The hashAlg to set.
     */
    public static void setHashAlg(FileInfo message, HashAlgorithm value) {
        message.hashAlg_ = value.getNumber();
    }

    public static final int HASH_FIELD_NUMBER = 4;
    public String hash_ = "";
    /**
     * <code>string hash = 4;</code>
     * @param value The hash to set.
     */
    public static void setHash(
            FileInfo message, String value) {
        value.getClass();
        message.hash_ = value;
    }

    public static final int URL_FIELD_NUMBER = 5;
    public String url_ = "";
    /**
     * <code>string url = 5;</code>
     * @param value The url to set.
     */
    public static void setUrl(
            FileInfo message, String value) {
        value.getClass();
        message.url_ = value;
    }

    public static FileInfoBuilder newBuilder() {
        return (FileInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FileInfo parseDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FileInfo();
            }
            case NEW_BUILDER: {
                return new FileInfo.FileInfoBuilder((byte) 0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "name_",
                        "size_",
                        "hashAlg_",
                        "hash_",
                        "url_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0002\u0003\f\u0004\u0208\u0005\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FileInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (FileInfo.class) {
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

    public static final FileInfo DEFAULT_INSTANCE;

    static {
        FileInfo defaultInstance = new FileInfo();
        GeneratedMessageLite.registerDefaultInstance(FileInfo.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public static volatile Parser<FileInfo> PARSER;

    public static final class FileInfoBuilder extends
            GeneratedMessageLite.Builder<
                    FileInfo, FileInfo.FileInfoBuilder> implements
            FileInfoOrBuilder {
        public FileInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public FileInfoBuilder(byte b) {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int64 size = 2;</code>
         * @param value The size to set.
         * @return This builder for chaining.
         */
        public final FileInfoBuilder setSize(long value) {
            copyOnWrite();
            FileInfo.setSize(instance, value);
            return this;
        }

        /**
         * <code>.com.photon.im.HashAlgorithm hashAlg = 3;</code>
         * @param value The hashAlg to set.
         * @return This builder for chaining.
         */

        public final FileInfoBuilder setHashAlg(HashAlgorithm value) {
            copyOnWrite();
            FileInfo.setHashAlg(instance, value);
            return this;
        }

        /**
         * <code>string name = 1;</code>
         * @param value the name to set.
         * @return This builder for chaining.
         */
        public final FileInfoBuilder setName(
                String value) {
            copyOnWrite();
            FileInfo.setName(instance, value);
            return this;
        }

        /**
         * <code>string hash = 4;</code>
         * @param value the hash to set.
         * @return This builder for chaining.
         */
        public final FileInfoBuilder setHash(
                String value) {
            copyOnWrite();
            FileInfo.setHash(instance, value);
            return this;
        }

        /**
         * <code>string url = 5;</code>
         * @param value the url to set.
         * @return This builder for chaining.
         */
        public final FileInfoBuilder setUrl(
                String value) {
            copyOnWrite();
            FileInfo.setUrl(instance, value);
            return this;
        }
    }
}
