package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Common type of LvsMessage and its builder; declares no members.
 */
public interface LvsMessageOrBuilder extends
    aa {
}
