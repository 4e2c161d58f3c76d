/*
 * Common type that IndicatorFilter and its Builder both implement; it declares no members of its
 * own.
 */
package com.galravan.photon.im.message;

public interface IndicatorFilterOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
