/*
 * Shared read-side type for ClientVersionMap and its Builder; declares no members beyond
 * MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ClientVersionMapOrBuilder extends MessageLiteOrBuilder {
}
