package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Marker type implemented by LogUploadConfig and its Builder; it declares no members.
 */
public interface LogUploadConfigOrBuilder extends aa {
}
