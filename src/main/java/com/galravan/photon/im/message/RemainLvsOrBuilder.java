/*
 * Declares no members of its own, only those inherited from MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RemainLvsOrBuilder extends
    MessageLiteOrBuilder {
}
