/*
 * Empty interface that adds nothing to protobuf lite's MessageLiteOrBuilder contract.
 */
package com.galravan.photon.im.message;

public interface BaseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
