/*
 * Common supertype of EmptyReply and its Builder; it adds no methods.
 */
package com.galravan.photon.im.message;

public interface EmptyReplyOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
