/*
 * Common type that ChatMessage and its Builder both implement; it declares no members of its own.
 */
package com.galravan.photon.im.message;

public interface ChatMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
