/*
 * Common supertype of EmptyRequest and its Builder; it adds no methods.
 */
package com.galravan.photon.im.message;

public interface EmptyRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
