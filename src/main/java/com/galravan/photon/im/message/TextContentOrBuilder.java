/*
 * Shared read-side type for TextContent and its Builder; declares no members beyond
 * MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextContentOrBuilder extends MessageLiteOrBuilder {
}
