/*
 * Shared read-side type for ChatMessage2 and its Builder; declares no members beyond
 * MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChatMessageOrBuilder2 extends MessageLiteOrBuilder {
}
