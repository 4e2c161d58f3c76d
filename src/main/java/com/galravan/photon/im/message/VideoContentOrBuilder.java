package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Implemented by VideoContent and its Builder; any method added here needs both.
 */
public interface VideoContentOrBuilder extends aa {
}
