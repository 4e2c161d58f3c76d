package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Implemented by both ChatMessage2 and its Builder; any method added here needs both.
 */
public interface ChatMessageOrBuilder2 extends aa {
}
