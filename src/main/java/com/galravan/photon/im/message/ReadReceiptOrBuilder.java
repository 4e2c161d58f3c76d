package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * ReadReceipt and its Builder both implement this; it declares nothing of its own.
 */
public interface ReadReceiptOrBuilder extends aa {
}
