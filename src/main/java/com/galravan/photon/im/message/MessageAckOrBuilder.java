/*
 * Type shared by MessageAck and its Builder, with no members of its own.
 */
package com.galravan.photon.im.message;

public interface MessageAckOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
