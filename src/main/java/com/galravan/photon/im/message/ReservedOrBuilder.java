package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own, only those inherited from MessageLiteOrBuilder.
 */
public interface ReservedOrBuilder extends
    MessageLiteOrBuilder {
}
