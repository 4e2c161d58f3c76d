package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.Map;

/**
 * 基本消息
 */
public final class ImMessage extends GeneratedMessageLite<ImMessage, ImMessage.Builder> implements ImMessageOrBuilder {
    public static final ImMessage DEFAULT_INSTANCE;
    public static final int RAW_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int AUDIO_FIELD_NUMBER = 4;
    public static final int VIDEO_FIELD_NUMBER = 5;
    public static final int FILE_FIELD_NUMBER = 6;
    public static final int LOCATION_FIELD_NUMBER = 7;
    public static final int ID_FIELD_NUMBER = 51;
    public static final int TIME_FIELD_NUMBER = 52;
    public static final int FR_FIELD_NUMBER = 53;
    public static final int TO_FIELD_NUMBER = 54;
    public static final int EXTRA_FIELD_NUMBER = 100;
    public static final int INTEREXTRA_FIELD_NUMBER = 101;
    public static volatile Parser<ImMessage> PARSER;
    public int dataCase_ = 0;
    public Object data_;
    public MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();
    public MapFieldLite<String, String> interExtra_ = MapFieldLite.emptyMapField();
    public String id_ = "";
    public long time_;
    public String fr_ = "";
    public String to_ = "";

    public ImMessage() {
    }

    public static ImMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setId(ImMessage instance, String value) {
        value.getClass();
        instance.id_ = value;
    }

    public static void setTime(ImMessage instance, long value) {
        instance.time_ = value;
    }

    public static void setFr(ImMessage instance, String value) {
        value.getClass();
        instance.fr_ = value;
    }

    public static void setTo(ImMessage instance, String value) {
        value.getClass();
        instance.to_ = value;
    }

    public static void setRaw(ImMessage instance, Chunk value) {
        value.getClass();
        instance.data_ = value;
        instance.dataCase_ = 1;
    }

    public static void setText(ImMessage instance, TextContent value) {
        value.getClass();
        instance.data_ = value;
        instance.dataCase_ = 2;
    }

    public static void setImage(ImMessage instance, ImageInfo value) {
        value.getClass();
        instance.data_ = value;
        instance.dataCase_ = 3;
    }

    public static void setAudio(ImMessage instance, AudioContent value) {
        value.getClass();
        instance.data_ = value;
        instance.dataCase_ = 4;
    }

    public static void setVideo(ImMessage instance, VideoContent value) {
        value.getClass();
        instance.data_ = value;
        instance.dataCase_ = 5;
    }

    public static void setFile(ImMessage instance, FileInfo value) {
        value.getClass();
        instance.data_ = value;
        instance.dataCase_ = 6;
    }

    public static void setLocation(ImMessage instance, LocationContent value) {
        value.getClass();
        instance.data_ = value;
        instance.dataCase_ = 7;
    }

    // Replaces a shared, immutable map field with a mutable copy before handing it out.
    public static Map getExtra(ImMessage instance) {
        MapFieldLite extra = instance.extra_;
        if (!extra.isMutable()) {
            instance.extra_ = extra.mutableCopy();
        }
        return instance.extra_;
    }

    // Replaces a shared, immutable map field with a mutable copy before handing it out.
    public static Map getInterExtra(ImMessage instance) {
        MapFieldLite interExtra = instance.interExtra_;
        if (!interExtra.isMutable()) {
            instance.interExtra_ = interExtra.mutableCopy();
        }
        return instance.interExtra_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"data_", "dataCase_", Chunk.class, TextContent.class, ImageInfo.class, AudioContent.class, VideoContent.class, FileInfo.class, LocationContent.class, "id_", "time_", "fr_", "to_", "extra_", ExtraEntry.defaultEntry, "interExtra_", InterExtraEntry.defaultEntry};
                String info = "\u0000\r\u0001\u0000\u0001e\r\u0002\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u00003\u02084\u00025\u02086\u0208d2e2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ImMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ImMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ImMessage>(DEFAULT_INSTANCE);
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


    public static final class Builder extends GeneratedMessageLite.Builder<ImMessage, Builder> implements ImMessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setId(String value) {
            copyOnWrite();
            ImMessage.setId(instance, value);
            return this;
        }

        public final Builder setTime(long value) {
            copyOnWrite();
            ImMessage.setTime(instance, value);
            return this;
        }

        public final Builder setFr(String value) {
            copyOnWrite();
            ImMessage.setFr(instance, value);
            return this;
        }

        public final Builder setTo(String value) {
            copyOnWrite();
            ImMessage.setTo(instance, value);
            return this;
        }

        public final Builder setRaw(Chunk value) {
            copyOnWrite();
            ImMessage.setRaw(instance, value);
            return this;
        }

        public final Builder setText(TextContent value) {
            copyOnWrite();
            ImMessage.setText(instance, value);
            return this;
        }

        public final Builder setImage(ImageInfo value) {
            copyOnWrite();
            ImMessage.setImage(instance, value);
            return this;
        }

        public final Builder setAudio(AudioContent value) {
            copyOnWrite();
            ImMessage.setAudio(instance, value);
            return this;
        }

        public final Builder setVideo(VideoContent value) {
            copyOnWrite();
            ImMessage.setVideo(instance, value);
            return this;
        }

        public final Builder setFile(FileInfo value) {
            copyOnWrite();
            ImMessage.setFile(instance, value);
            return this;
        }

        public final Builder setLocation(LocationContent value) {
            copyOnWrite();
            ImMessage.setLocation(instance, value);
            return this;
        }

        public final Builder putAllExtra(Map<String, String> values) {
            copyOnWrite();
            ImMessage.getExtra(instance).putAll(values);
            return this;
        }

        public final Builder putAllInterExtra(Map<String, String> values) {
            copyOnWrite();
            ImMessage.getInterExtra(instance).putAll(values);
            return this;
        }
    }

    public enum DataCase {
        RAW(1),
        TEXT(2),
        IMAGE(3),
        AUDIO(4),
        VIDEO(5),
        FILE(6),
        LOCATION(7),
        DATA_NOT_SET(0);

        public final int number;

        private DataCase(int value) {
            this.number = value;
        }

        public static DataCase forNumber(int value) {
            switch (value) {
                case 1:
                    return RAW;
                case 2:
                    return TEXT;
                case 3:
                    return IMAGE;
                case 4:
                    return AUDIO;
                case 5:
                    return VIDEO;
                case 6:
                    return FILE;
                case 7:
                    return LOCATION;
                case 0:
                    return DATA_NOT_SET;
                default:
                    return null;
            }
        }
    }

    static final class ExtraEntry {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }

    static final class InterExtraEntry {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }

    static {
        DEFAULT_INSTANCE = new ImMessage();
        GeneratedMessageLite.registerDefaultInstance(ImMessage.class, DEFAULT_INSTANCE);
    }
}
