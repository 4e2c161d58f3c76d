/*
 * LvsMessage and its builder implement this; it adds nothing beyond MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LvsMessageOrBuilder extends
    MessageLiteOrBuilder {
}
