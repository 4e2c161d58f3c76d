package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * Shared by ChatNotice and its Builder; new methods must be implemented in both.
 */
public interface ChatNoticeOrBuilder extends aa {
}
