package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ImageInfo extends GeneratedMessageLite<ImageInfo, ImageInfo.Builder> implements ImageInfoOrBuilder {
  public static final int THUMBURL_FIELD_NUMBER = 2;
  public static final int URL_FIELD_NUMBER = 1;
  public static final int WHRATIO_FIELD_NUMBER = 3;
  public static final ImageInfo DEFAULT_INSTANCE;
  public static volatile Parser<ImageInfo> PARSER;
  public float whRatio_;
  public String url_ = "";
  public String thumbUrl_ = "";
  
  public ImageInfo() {}

  /**
   * <code>string url = 1;</code>
   */
  private void setUrl(String value) {
    value.getClass();

    url_ = value;
  }

  /**
   * <code>string thumbUrl = 2;</code>
   */
  private void setThumbUrl(String value) {
    value.getClass();

    thumbUrl_ = value;
  }

  /**
   * <code>float whRatio = 3;</code>
   */
  private void setWhRatio(float value) {

    whRatio_ = value;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ImageInfo, Builder> implements ImageInfoOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

      /**
       * <code>string url = 1;</code>
       */
      public Builder setUrl(String value) {
          copyOnWrite();
          instance.setUrl(value);
          return this;
      }

      /**
       * <code>string thumbUrl = 2;</code>
       */
      public Builder setThumbUrl(String value) {
          copyOnWrite();
          instance.setThumbUrl(value);
          return this;
      }

      /**
       * <code>float whRatio = 3;</code>
       */
      public Builder setWhRatio(float value) {
          copyOnWrite();
          instance.setWhRatio(value);
          return this;
      }
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ImageInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "url_",
          "thumbUrl_",
          "whRatio_",
        };
        String info =
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
                + "\u0208\u0003\u0001";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ImageInfo> parser = PARSER;
        if (parser == null) {
          synchronized (ImageInfo.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ImageInfo>(DEFAULT_INSTANCE);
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
    DEFAULT_INSTANCE = new ImageInfo();
    GeneratedMessageLite.registerDefaultInstance(ImageInfo.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static ImageInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ImageInfo getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }
}
