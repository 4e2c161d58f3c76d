package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Declares no members of its own; RemainLvs implements BaseOrBuilder instead.
 */
public interface RemainLvsOrBuilder extends
    aa {
}
