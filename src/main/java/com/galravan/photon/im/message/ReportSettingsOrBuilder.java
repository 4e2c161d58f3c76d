/*
 * Common type that ReportSettings and its Builder both implement; it declares no members of its
 * own.
 */
package com.galravan.photon.im.message;

public interface ReportSettingsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

}
