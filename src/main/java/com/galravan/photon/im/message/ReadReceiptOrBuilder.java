/*
 * Shared read-side type for ReadReceipt and its Builder; declares no members beyond
 * MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReadReceiptOrBuilder extends MessageLiteOrBuilder {
}
