package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Common type of FileInfo and its builder; declares no members.
 */
public interface FileInfoOrBuilder extends
    aa {
}
