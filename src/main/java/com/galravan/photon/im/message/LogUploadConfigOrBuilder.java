/*
 * Empty interface extending MessageLiteOrBuilder, implemented by LogUploadConfig and its Builder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LogUploadConfigOrBuilder extends MessageLiteOrBuilder {
}
