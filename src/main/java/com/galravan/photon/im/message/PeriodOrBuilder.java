package com.galravan.photon.im.message;

/**
 * Implemented by both Period and Period.Builder; adds no members of its own.
 */
public interface PeriodOrBuilder extends
        e.k.f.aa {
}
