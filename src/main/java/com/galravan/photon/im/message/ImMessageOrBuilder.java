/*
 * Type shared by ImMessage and its Builder, with no members of its own.
 */
package com.galravan.photon.im.message;

public interface ImMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
