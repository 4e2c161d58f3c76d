package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.Parser;

import java.util.Map;

public final class ChatMessage extends GeneratedMessageLite<ChatMessage, ChatMessage.Builder> implements ChatMessageOrBuilder {
  public static final int ATLIST_FIELD_NUMBER = 56;
  public static final int ATTYPE_FIELD_NUMBER = 55;
  public static final int AUDIO_FIELD_NUMBER = 4;
  public static final int EXTRA_FIELD_NUMBER = 100;
  public static final int FILE_FIELD_NUMBER = 6;
  public static final int FR_FIELD_NUMBER = 53;
  public static final int ID_FIELD_NUMBER = 51;
  public static final int IMAGE_FIELD_NUMBER = 3;
  public static final int INTEREXTRA_FIELD_NUMBER = 101;
  public static final int LOCATION_FIELD_NUMBER = 7;
  public static final int RAW_FIELD_NUMBER = 1;
  public static final int TEXT_FIELD_NUMBER = 2;
  public static final int TIME_FIELD_NUMBER = 52;
  public static final int TO_FIELD_NUMBER = 54;
  public static final int VIDEO_FIELD_NUMBER = 5;
  public static final ChatMessage DEFAULT_INSTANCE;
  public static volatile Parser<ChatMessage> PARSER;
  public int atType_;
  public Object data_;
  public com.google.protobuf.MapFieldLite<String, String> extra_;
  public com.google.protobuf.MapFieldLite<String, String> interExtra_;
  public long time_;
  public int dataCase_ = 0;
  public String id_ = "";
  public String fr_ = "";
  public String to_ = "";
  public Internal.ProtobufList<String> atList_;
  
  public ChatMessage() {
    extra_ = com.google.protobuf.MapFieldLite.emptyMapField(); //初始化
    interExtra_ = com.google.protobuf.MapFieldLite.emptyMapField(); //初始化
    atList_ = emptyProtobufList();
  }

  /**
   * <code>int64 time = 52;</code>
   */
  private void setTime(long value) {

    time_ = value;
  }

  private void setRawData(Chunk value) {
    value.getClass();
    data_ = value;
    dataCase_ = 1;
  }

  private void setTextData(TextContent value) {
    value.getClass();
    data_ = value;
    dataCase_ = 2;
  }

  private void setImageData(ImageInfo value) {
    value.getClass();
    data_ = value;
    dataCase_ = 3;
  }

  private void setAudioData(AudioContent value) {
    value.getClass();
    data_ = value;
    dataCase_ = 4;
  }

  private void setVideoData(VideoContent value) {
    value.getClass();
    data_ = value;
    dataCase_ = 5;
  }

  private void setFileData(FileInfo value) {
    value.getClass();
    data_ = value;
    dataCase_ = 6;
  }

  private void setLocationData(LocationContent value) {
    value.getClass();
    data_ = value;
    dataCase_ = 7;
  }

  /**
   * <code>string id = 51;</code>
   */
  private void setId(String value) {
    value.getClass();

    id_ = value;
  }

  /**
   * <code>string fr = 53;</code>
   */
  private void setFr(String value) {
    value.getClass();

    fr_ = value;
  }

  /**
   * <code>string to = 54;</code>
   */
  private void setTo(String value) {
    value.getClass();

    to_ = value;
  }

  private void setAtType(AtType value) {
    atType_ = value.getNumber();

  }

  /**
   * <code>repeated string atList = 56;</code>
   */
  private void addAllAtList(Iterable<String> values) {
    Internal.ProtobufList<String> list = atList_;
    if (!list.isModifiable()) {
      atList_ = GeneratedMessageLite.mutableCopy(list);
    }
    com.google.protobuf.AbstractMessageLite.addAll(values, atList_);
  }

  // Replaces the shared immutable map with a mutable copy before it is written to
  private Map<String, String> mutableExtra() {
    com.google.protobuf.MapFieldLite<String, String> map = extra_;
    if (!map.isMutable()) {
      extra_ = map.mutableCopy();
    }
    return extra_;
  }

  static final class ExtraEntryDefaults {
    public static final MapEntryLite<String, String> defaultEntry =
        MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.STRING,
            "");
  }

  private Map<String, String> mutableInterExtra() {
    com.google.protobuf.MapFieldLite<String, String> map = interExtra_;
    if (!map.isMutable()) {
      interExtra_ = map.mutableCopy();
    }
    return interExtra_;
  }

  static final class InterExtraEntryDefaults {
    public static final MapEntryLite<String, String> defaultEntry =
        MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.STRING,
            "");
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
        public final int value;

        DataCase(int value) {
            this.value = value;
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

    public enum AtType
            implements Internal.EnumLite {
        AtTypeDefault(0),
        AtTypeNotAll(1),
        AtTypeAll(2),
        UNRECOGNIZED(-1),
        ;

        public final int value;

        AtType(int value) {
            this.value = value;
        }

        @Override public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static AtType forNumber(int value) {
            switch (value) {
                case 0: return AtTypeDefault;
                case 1: return AtTypeNotAll;
                case 2: return AtTypeAll;
                default: return null;
            }
        }

        public static final Internal.EnumLiteMap<AtType> internalValueMap =
                new Internal.EnumLiteMap<AtType>() {
                    @Override
                    public AtType findValueByNumber(int number) {
                        return AtType.forNumber(number);
                    }
                };

    }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ChatMessage, Builder> implements
      ChatMessageOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

      /**
       * <code>int64 time = 52;</code>
       */
      public Builder setTime(long value) {
          copyOnWrite();
          instance.setTime(value);
          return this;
      }

      public Builder setRawData(Chunk value) {
          copyOnWrite();
          instance.setRawData(value);
          return this;
      }

      public Builder setTextData(TextContent value) {
          copyOnWrite();
          instance.setTextData(value);
          return this;
      }

      public Builder setImageData(ImageInfo value) {
          copyOnWrite();
          instance.setImageData(value);
          return this;
      }

      public Builder setAudioData(AudioContent value) {
          copyOnWrite();
          instance.setAudioData(value);
          return this;
      }

      public Builder setVideoData(VideoContent value) {
          copyOnWrite();
          instance.setVideoData(value);
          return this;
      }

      public Builder setFileData(FileInfo value) {
          copyOnWrite();
          instance.setFileData(value);
          return this;
      }

      public Builder setLocationData(LocationContent value) {
          copyOnWrite();
          instance.setLocationData(value);
          return this;
      }

      /**
       * <code>string id = 51;</code>
       */
      public Builder setId(String value) {
          copyOnWrite();
          instance.setId(value);
          return this;
      }

    public Builder putAllExtra(Map<String, String> values) {
      copyOnWrite();
      instance.mutableExtra().putAll(values);
      return this;
    }

      /**
       * <code>string fr = 53;</code>
       */
      public Builder setFr(String value) {
          copyOnWrite();
          instance.setFr(value);
          return this;
      }

      /**
       * <code>string to = 54;</code>
       */
      public Builder setTo(String value) {
          copyOnWrite();
          instance.setTo(value);
          return this;
      }

    public Builder putAllInterExtra(Map<String, String> values) {
      copyOnWrite();
      instance.mutableInterExtra().putAll(values);
      return this;
    }

      public Builder setAtType(AtType value) {
          copyOnWrite();
          instance.setAtType(value);
          return this;
      }

      /**
       * <code>repeated string atList = 56;</code>
       */
      public Builder addAllAtList(
              Iterable<String> values) {
          copyOnWrite();
          instance.addAllAtList(values);
          return this;
      }
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ChatMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {

           Object[] objects = {
                       "data_",
                       "dataCase_",
                       Chunk.class,
                       TextContent.class,
                       ImageInfo.class,
                       AudioContent.class,
                       VideoContent.class,
                       FileInfo.class,
                       LocationContent.class,
                       "id_",
                       "time_",
                       "fr_",
                       "to_",
                       "atType_",
                       "atList_",
                       "extra_",
                       ExtraEntryDefaults.defaultEntry,
                       "interExtra_",
                       InterExtraEntryDefaults.defaultEntry,
               };
          String info =
                  "\0\u000f\u0001\0\u0001e\u000f\u0002\u0001\0\u0001<\0\u0002<\0\u0003<\0\u0004<\0\u0005<\0\u0006<\0\u0007<\u00003\u02084\u00025\u02086\u02087\f8\u021ad2e2";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ChatMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ChatMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ChatMessage>(DEFAULT_INSTANCE);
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

  static {
    DEFAULT_INSTANCE = new ChatMessage();
    GeneratedMessageLite.registerDefaultInstance(ChatMessage.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static ChatMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ChatMessage getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }
}
