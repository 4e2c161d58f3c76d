/*
 * Common supertype of Period and its Builder; it adds no methods.
 */
package com.galravan.photon.im.message;

public interface PeriodOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
