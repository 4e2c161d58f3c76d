/*
 * Type shared by LocationContent and its Builder, with no members of its own.
 */
package com.galravan.photon.im.message;

public interface LocationContentOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
