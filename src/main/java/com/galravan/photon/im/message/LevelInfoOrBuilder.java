/*
 * Common type for LevelInfo and its builder; its body is empty.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LevelInfoOrBuilder extends MessageLiteOrBuilder {
}
