/*
 * Shared read-side type for AudioContent and its Builder; declares no members beyond
 * MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AudioContentOrBuilder extends MessageLiteOrBuilder {
}
