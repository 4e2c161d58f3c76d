package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Declares no members of its own beyond those of aa.
 */
public interface ReservedOrBuilder extends
    aa {
}
