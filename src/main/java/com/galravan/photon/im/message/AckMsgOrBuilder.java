package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Common type of AckMsg and its builder; declares no members.
 */
public interface AckMsgOrBuilder extends
    aa {
}
