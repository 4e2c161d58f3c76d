/*
 * Common type that ReportConfig and its Builder both implement; it declares no members of its own.
 */
package com.galravan.photon.im.message;

public interface ReportConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
