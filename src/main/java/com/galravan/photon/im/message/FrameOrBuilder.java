/*
 * Common supertype of Frame2 and Frame2.Builder; it adds no methods of its own.
 */
package com.galravan.photon.im.message;

public interface FrameOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
