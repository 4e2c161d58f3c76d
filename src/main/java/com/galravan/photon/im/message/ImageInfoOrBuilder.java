/*
 * Common type that ImageInfo and its Builder both implement; it declares no members of its own.
 */
package com.galravan.photon.im.message;

public interface ImageInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
