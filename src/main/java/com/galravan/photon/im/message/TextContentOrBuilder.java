package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Shared by TextContent and its Builder; it adds no members of its own.
 */
public interface TextContentOrBuilder extends aa {
}
