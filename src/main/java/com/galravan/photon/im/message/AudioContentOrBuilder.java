package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * AudioContent and its Builder both implement this; new methods must be added to both.
 */
public interface AudioContentOrBuilder extends aa {
}
